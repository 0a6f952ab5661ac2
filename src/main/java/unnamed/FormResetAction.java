package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Remove key" on the stored-key card: deletes the stored key like the status Delete button.
 */
public final class FormResetAction implements Function0 {
    public final ScopeSource scopeSource;

    public FormResetAction(ScopeSource scopeSource, RoutePanel dispatchers, Settings settings, MutableState state0, MutableState state1,
            MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, int kind) {
        this.scopeSource = scopeSource;
    }

    @Override
    public final Object invoke() {
        CredentialAction.deleteKey(scopeSource, scopeSource.credentials);
        return Unit.INSTANCE;
    }
}
