package unnamed;

import android.os.Parcel;

// Stand-in for Play services' sign-in request parcelable (no fields used).
public final class AuthRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
