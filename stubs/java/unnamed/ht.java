package unnamed;

// Stand-in for Compose's runtime error helper: always throws.
public final class ht {
    private ht() {
    }

    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
