/*
 * Stores each text change of the key field in requestInput and, when the form shows a finished
 * result (SAVED or FAILED), resets requestLoadState to IDLE. Of its many constructor arguments,
 * only these two states are kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Text input of the key form: keeps the typed key in requestInput. Typing again after a result
 * clears that result.
 */
public final class KeyInputHandler implements Function1 {
    public final MutableState requestLoadState;
    public final MutableState requestInput;

    public KeyInputHandler(Factory credentials, CoroutineScope scope, MutableState requestRunning, MutableState requestLoadState, ScopeSource scopeSource,
            Settings requestSettings, Settings settings, MutableState state0, MutableState state1, MutableState state2, MutableState state3, MutableState state4,
            MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState requestJob, MutableState requestInput,
            MutableState requestConfirm, SoftwareKeyboardController inputControl) {
        this.requestLoadState = requestLoadState;
        this.requestInput = requestInput;
    }

    @Override
    public final Object invoke(Object text) {
        requestInput.setValue(text);
        Object state = requestLoadState.getValue();
        // LOADING is left as it is, so a running submission still shows as saving. IDLE needs no
        // write. Example: after FAILED, typing "a" sets IDLE, and the failure line disappears.
        if (state != LoadState.LOADING && state != LoadState.IDLE) {
            requestLoadState.setValue(LoadState.IDLE);
        }
        return Unit.INSTANCE;
    }
}
