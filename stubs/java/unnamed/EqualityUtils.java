package unnamed;

// Stand-in for Compose's PointerId equality.
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
