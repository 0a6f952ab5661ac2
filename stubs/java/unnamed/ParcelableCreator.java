package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Play services' safe-parcel creators. No parcel is ever read back here.
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("reading safe parcels");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
