package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Play services' AIDL parcel helper: a typed value is a presence flag, then the value.
public class AuthParcels {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
