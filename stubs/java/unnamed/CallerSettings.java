package unnamed;

import android.os.Parcel;

// Stand-in for Play services' identity-credential caller settings parcelable.
public final class CallerSettings extends SafeParcelBase {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;

    public CallerSettings(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Plain ints in order, without SafeParcelWriter headers or ids.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeInt(b);
        parcel.writeInt(c);
        parcel.writeInt(d ? 1 : 0);
    }
}
