package unnamed;

import kotlin.Unit;

/**
 * Text input of the key form: keeps the typed key in requestInput. Typing again after a result
 * clears that result.
 */
public final class KeyInputHandler implements me0 {
    public final Factory credentials;
    public final ix scope;
    public final h71 requestRunning;
    public final h71 requestLoadState;
    public final ScopeSource scopeSource;
    public final Settings requestSettings;
    public final Settings settings;
    public final h71 state0;
    public final h71 state1;
    public final h71 state2;
    public final h71 state3;
    public final h71 state4;
    public final h71 state5;
    public final h71 state6;
    public final h71 state7;
    public final h71 state8;
    public final h71 state9;
    public final h71 requestJob;
    public final h71 requestInput;
    public final h71 requestConfirm;
    public final sh0 inputControl;

    public KeyInputHandler(Factory credentials, ix scope, h71 requestRunning, h71 requestLoadState, ScopeSource scopeSource,
            Settings requestSettings, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3, h71 state4,
            h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, h71 requestJob, h71 requestInput,
            h71 requestConfirm, sh0 inputControl) {
        this.credentials = credentials;
        this.scope = scope;
        this.requestRunning = requestRunning;
        this.requestLoadState = requestLoadState;
        this.scopeSource = scopeSource;
        this.requestSettings = requestSettings;
        this.settings = settings;
        this.state0 = state0;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.requestJob = requestJob;
        this.requestInput = requestInput;
        this.requestConfirm = requestConfirm;
        this.inputControl = inputControl;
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
