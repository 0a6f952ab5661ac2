package unnamed;

// Kotlin's IndexOutOfBoundsException(message).
public final class y {
    public static void s(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
