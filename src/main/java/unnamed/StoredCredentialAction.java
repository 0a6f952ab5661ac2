package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Change key" on the stored-key card: the card gives way to the key form. The old key stays
 * stored until a new one replaces it.
 */
public final class StoredCredentialAction extends Lambda implements Function0 {
    public final Factory credentials;

    public StoredCredentialAction(Factory credentials, NativeAuthStore authStore, ScopeSource scopeSource,
            RoutePanel dispatchers, Settings settings, MutableState state0, MutableState state1, MutableState state2, MutableState state3, MutableState state4,
            MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, int kind) {
        super(0);
        this.credentials = credentials;
    }

    @Override
    public final Object invoke() {
        credentials.setStoredCredential(null);
        return Unit.INSTANCE;
    }
}
