package unnamed;

import kotlin.Unit;

/**
 * "Change key" on the stored-key card: the card gives way to the key form. The old key stays
 * stored until a new one replaces it.
 */
public final class StoredCredentialAction extends bf0 implements be0 {
    public final Factory credentials;
    public final NativeAuthStore authStore;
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

    public StoredCredentialAction(Factory credentials, NativeAuthStore authStore, ScopeSource scopeSource,
            Dispatchers2 dispatchers, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3, h71 state4,
            h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, int kind) {
        super(0);
        this.credentials = credentials;
        this.authStore = authStore;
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
        credentials.setStoredCredential(null);
        return Unit.INSTANCE;
    }
}
