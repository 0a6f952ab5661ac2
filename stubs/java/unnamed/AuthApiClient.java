package unnamed;

import android.os.IInterface;

// Stand-in for Play services' sign-in client: q gives its bound service.
public class AuthApiClient {
    public IInterface service;

    public IInterface q() {
        return service;
    }
}
