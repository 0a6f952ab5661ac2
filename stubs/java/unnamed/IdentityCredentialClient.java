package unnamed;

import android.os.IInterface;

// Stand-in for Play services' identity-credential client: q gives its bound service.
public class IdentityCredentialClient {
    public IInterface service;

    public IInterface q() {
        return service;
    }
}
