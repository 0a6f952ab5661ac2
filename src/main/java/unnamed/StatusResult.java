/*
 * Parcelable result holding a list of strings and a status message; the status is success exactly
 * when the message is non-null. writeToParcel writes the list as field 1 and the message as field
 * 2 inside one outer header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult extends SafeParcelBase implements StatusProvider {
    /**
     * Android uses this creator to rebuild instances read from a parcel.
     */
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(19);
    public final List items;
    public final String statusMessage;

    public StatusResult(ArrayList items, String statusMessage) {
        this.items = items;
        this.statusMessage = statusMessage;
    }

    @Override // unnamed.StatusProvider
    public final Status getStatus() {
        String str = this.statusMessage;
        return str != null ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header is opened first and finished last, so its recorded length covers both
        // fields.
        int header = IoUtils.beginHeader(parcel, 20293);
        List list = this.items;
        // A null list writes no field 1 at all, not an empty list.
        if (list != null) {
            int listHeader = IoUtils.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            IoUtils.finishHeader(parcel, listHeader);
        }
        IoUtils.writeString(parcel, 2, this.statusMessage);
        IoUtils.finishHeader(parcel, header);
    }
}
