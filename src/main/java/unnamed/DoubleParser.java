package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public final class DoubleParser {
    private DoubleParser() {
    }

    // Stores a flag (e.g. "manual_location") in the app's preferences file "privolix.flags".
    public static void setFlag(Context context, String key, boolean value) {
        context.getSharedPreferences("privolix.flags", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    // A point in time as local date and time text, e.g. for "Updated %s".
    public static String formatDateTime(Instant instant) {
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault()).format(instant);
    }
}
