package unnamed;

import android.content.Context;

// Stand-in for androidx CredentialManager: no credential provider is kept, so clearing the saved
// credential state always succeeds.
public final class CredentialClient {
    public final Context context;
    public final int kind;

    public CredentialClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void clearState(ClearStateRequest request) {
    }
}
