/*
 * Checks the typed key, marks the form LOADING, hides the keyboard and starts
 * TankerkoenigKeys.store, keeping the returned job in requestJob so Cancel can stop it. The
 * callback clears requestJob and sets SAVED or FAILED. On success it also empties requestInput and
 * hands the stored credential to the Factory.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * "Save key" on the key form: stores the typed key (on the account's server when signed in,
 * otherwise encrypted on this device) and shows it as stored. requestLoadState goes LOADING, then
 * SAVED or FAILED; a blank key fails at once.
 */
public final class KeyRequestSubmitAction implements Function0 {
    public final Factory credentials;
    public final CoroutineScope scope;
    public final MutableState requestLoadState;
    public final ScopeSource scopeSource;
    public final MutableState requestJob;
    public final MutableState requestInput;
    public final SoftwareKeyboardController inputControl;

    public KeyRequestSubmitAction(Factory credentials, CoroutineScope scope, MutableState requestRunning, MutableState requestLoadState, ScopeSource scopeSource,
            Settings requestSettings, Settings settings, MutableState state0, MutableState state1, MutableState state2, MutableState state3, MutableState state4,
            MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState requestJob, MutableState requestInput,
            MutableState requestConfirm, SoftwareKeyboardController inputControl) {
        this.credentials = credentials;
        this.scope = scope;
        this.requestLoadState = requestLoadState;
        this.scopeSource = scopeSource;
        this.requestJob = requestJob;
        this.requestInput = requestInput;
        this.inputControl = inputControl;
    }

    @Override
    public final Object invoke() {
        // A second tap or Done while LOADING returns early, so only one store job runs and
        // requestJob is not overwritten.
        if (requestLoadState.getValue() == LoadState.LOADING) {
            return Unit.INSTANCE;
        }
        // A null input counts as empty. Trimming stores "  abc " as "abc", and "   " fails at once
        // without a request.
        String key = requestInput.getValue() == null ? "" : ((String) requestInput.getValue()).trim();
        if (key.isEmpty()) {
            requestLoadState.setValue(LoadState.FAILED);
            return Unit.INSTANCE;
        }
        // Set before the store starts, so the form disables Save key and KeyInputHandler keeps
        // this state while the user types.
        requestLoadState.setValue(LoadState.LOADING);
        inputControl.hide();
        requestJob.setValue(TankerkoenigKeys.store(scope, scopeSource, key, stored -> {
            requestJob.setValue(null);
            // A null result means the store failed. The typed key stays in requestInput, so it can
            // be sent again.
            if (stored == null) {
                requestLoadState.setValue(LoadState.FAILED);
            } else {
                // Clearing requestInput and setting SAVED makes KeyRequestForm empty the field on
                // its next call.
                requestInput.setValue("");
                requestLoadState.setValue(LoadState.SAVED);
                credentials.setStoredCredential(stored);
            }
            return Unit.INSTANCE;
        }));
        return Unit.INSTANCE;
    }
}
