package unnamed;

import kotlin.Unit;

/**
 * "Save key" on the key form: stores the typed key (on the account's server when signed in,
 * otherwise encrypted on this device) and shows it as stored. requestLoadState goes LOADING, then
 * SAVED or FAILED; a blank key fails at once.
 */
public final class KeyRequestSubmitAction implements be0 {
    public final Factory credentials;
    public final ix scope;
    public final h71 requestLoadState;
    public final ScopeSource scopeSource;
    public final h71 requestJob;
    public final h71 requestInput;
    public final sh0 inputControl;

    public KeyRequestSubmitAction(Factory credentials, ix scope, h71 requestRunning, h71 requestLoadState, ScopeSource scopeSource,
            Settings requestSettings, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3, h71 state4,
            h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, h71 requestJob, h71 requestInput,
            h71 requestConfirm, sh0 inputControl) {
        this.credentials = credentials;
        this.scope = scope;
        this.requestLoadState = requestLoadState;
        this.scopeSource = scopeSource;
        this.requestJob = requestJob;
        this.requestInput = requestInput;
        this.inputControl = inputControl;
    }

    @Override
    public final Object a() {
        if (requestLoadState.getValue() == LoadState.LOADING) {
            return Unit.INSTANCE;
        }
        String key = requestInput.getValue() == null ? "" : ((String) requestInput.getValue()).trim();
        if (key.isEmpty()) {
            requestLoadState.setValue(LoadState.FAILED);
            return Unit.INSTANCE;
        }
        requestLoadState.setValue(LoadState.LOADING);
        inputControl.hide();
        requestJob.setValue(TankerkoenigKeys.store(scope, scopeSource, key, stored -> {
            requestJob.setValue(null);
            if (stored == null) {
                requestLoadState.setValue(LoadState.FAILED);
            } else {
                requestInput.setValue("");
                requestLoadState.setValue(LoadState.SAVED);
                credentials.setStoredCredential(stored);
            }
            return Unit.INSTANCE;
        }));
        return Unit.INSTANCE;
    }
}
