package unnamed;

import android.os.Parcel;

import java.io.Closeable;

import kotlin.io.CloseableKt;

// Kotlin's closeFinally, and the header writing of Play services' SafeParcelWriter: a header is
// the field id tagged 0xffff plus a length word filled in by finishHeader.
public final class IoUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null string writes nothing.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }
}
