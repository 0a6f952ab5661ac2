package unnamed;

// Compose's Color equality on packed values.
public final class LongValues {
    public static final int seed = 0;

    public static boolean same(long a, long b) {
        return a == b;
    }
}
