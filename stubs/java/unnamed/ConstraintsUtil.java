package unnamed;

// Stand-in for Compose's Constraints accessors. Constraints here pack the maximum width in the
// high 32 bits and the maximum height in the low 32 bits (Integer.MAX_VALUE = unbounded).
public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    public static int maxWidth(long constraints) {
        return (int) (constraints >> 32);
    }

    public static int maxHeight(long constraints) {
        return (int) constraints;
    }
}
