package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the settings actions run their work with: the context, the scope that outlives a click,
 * the auth store that tells whether an account is signed in, and the controller whose stored
 * Tankerkoenig key the settings show.
 */
public final class ScopeSource {
    public final Context context;
    public final CoroutineScope scope;
    public final NativeAuthStore store;
    public final Factory credentials;

    public ScopeSource(Context context, CoroutineScope scope, NativeAuthStore store, Factory credentials) {
        this.context = context;
        this.scope = scope;
        this.store = store;
        this.credentials = credentials;
    }
}
