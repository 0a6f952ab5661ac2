package unnamed;

import android.os.Binder;

// Stand-in for Play services' sign-in binder callback: completes its source when called back.
public final class AuthResultCallback extends Binder {
    public final TaskResultSource source;
    public final int kind;

    public AuthResultCallback(TaskResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
