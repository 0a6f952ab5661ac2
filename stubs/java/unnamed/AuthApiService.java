package unnamed;

import android.os.IBinder;
import android.os.Parcel;

// Stand-in for Play services' sign-in service proxy: obtainData starts a call parcel.
public final class AuthApiService extends BinderProxy {
    public AuthApiService(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public Parcel obtainData() {
        return newParcel();
    }
}
