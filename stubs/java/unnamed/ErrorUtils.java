package unnamed;

// Kotlin's error(message).
public final class ErrorUtils {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
