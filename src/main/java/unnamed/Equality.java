package unnamed;

/**
 * Null-safe equality and the origin normaliser, as the guest-key code names them (the same
 * functions as StringUtils').
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return StringUtils.areEqual(first, second);
    }

    public static String normalizeOrigin(String origin) {
        return StringUtils.normalizeOrigin(origin);
    }
}
