package unnamed;

import kotlin.Unit;

/**
 * "Change key" on the stored-key card: the card gives way to the key form. The old key stays
 * stored until a new one replaces it.
 */
public final class StoredCredentialAction extends bf0 implements be0 {
    public final Factory credentials;

    public StoredCredentialAction(Factory credentials, NativeAuthStore authStore, ScopeSource scopeSource,
            Dispatchers2 dispatchers, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3, h71 state4,
            h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, int kind) {
        super(0);
        this.credentials = credentials;
    }

    @Override
    public final Object a() {
        credentials.setStoredCredential(null);
        return Unit.INSTANCE;
    }
}
