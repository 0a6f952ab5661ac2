package unnamed;

import android.util.Log;

// Compose's precondition messages: error and fail throw, warn only logs.
public final class Logger {
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        Log.w("Compose", message);
    }
}
