package unnamed;

import kotlin.Unit;

/**
 * "Remove key" on the stored-key card: deletes the stored key like the status Delete button.
 */
public final class FormResetAction implements be0 {
    public final ScopeSource scopeSource;

    public FormResetAction(ScopeSource scopeSource, Dispatchers2 dispatchers, Settings settings, h71 state0, h71 state1,
            h71 state2, h71 state3, h71 state4, h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, int kind) {
        this.scopeSource = scopeSource;
    }

    @Override
    public final Object a() {
        CredentialAction.deleteKey(scopeSource, scopeSource.credentials);
        return Unit.INSTANCE;
    }
}
