package unnamed;

import android.os.Binder;

// Stand-in for Play services' identity-credential binder callback: completes its source when
// called back.
public final class CredentialResultCallback extends Binder {
    public final TaskResultSource source;
    public final int kind;

    public CredentialResultCallback(TaskResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
