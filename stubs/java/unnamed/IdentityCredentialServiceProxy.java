package unnamed;

import android.os.IBinder;

// Stand-in for Play services' identity-credential service proxy.
public final class IdentityCredentialServiceProxy extends BinderProxy implements IdentityCredentialService {
    public IdentityCredentialServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
