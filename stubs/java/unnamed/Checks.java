package unnamed;

// Kotlin's require/check failures (illegalArgument, illegalState, fail), Gson's checkArgument
// and Compose's spring() with its defaults.
public final class Checks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ignores both arguments; 0.01 replaces any given threshold and Compose's null default.
     */
    public static Object spring(int mask, Object visibilityThreshold) {
        return new FloatSpring(1f, 1500f, 0.01f);
    }
}
