package unnamed;

import android.os.Parcel;

// Stand-in for Play services' identity-credential request options parcelable.
public final class RequestOptions extends SafeParcelBase {
    public final CallerSettings settings;

    public RequestOptions(CallerSettings settings) {
        this.settings = settings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AuthParcels.writeTyped(parcel, settings);
    }
}
