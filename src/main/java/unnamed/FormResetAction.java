package unnamed;

import kotlin.Unit;

/**
 * "Remove key" on the stored-key card: deletes the stored key like the status Delete button.
 */
public final class FormResetAction implements be0 {
    public final ScopeSource scopeSource;
    public final Dispatchers2 dispatchers;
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
    public final int kind;

    public FormResetAction(ScopeSource scopeSource, Dispatchers2 dispatchers, Settings settings, h71 state0, h71 state1,
            h71 state2, h71 state3, h71 state4, h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, int kind) {
        this.scopeSource = scopeSource;
        this.dispatchers = dispatchers;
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
        this.kind = kind;
    }

    @Override
    public final Object a() {
        CredentialAction.deleteKey(scopeSource, scopeSource.credentials);
        return Unit.INSTANCE;
    }
}
