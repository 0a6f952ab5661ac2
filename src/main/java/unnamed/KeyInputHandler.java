package unnamed;

import kotlin.Unit;

/**
 * Text input of the key form: keeps the typed key in requestInput. Typing again after a result
 * clears that result.
 */
public final class KeyInputHandler implements me0 {
    public final h71 requestLoadState;
    public final h71 requestInput;

    public KeyInputHandler(Factory credentials, ix scope, h71 requestRunning, h71 requestLoadState, ScopeSource scopeSource,
            Settings requestSettings, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3, h71 state4,
            h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, h71 requestJob, h71 requestInput,
            h71 requestConfirm, sh0 inputControl) {
        this.requestLoadState = requestLoadState;
        this.requestInput = requestInput;
    }

    @Override
    public final Object g(Object text) {
        requestInput.setValue(text);
        Object state = requestLoadState.getValue();
        if (state != LoadState.LOADING && state != LoadState.IDLE) {
            requestLoadState.setValue(LoadState.IDLE);
        }
        return Unit.INSTANCE;
    }
}
