package unnamed;

// Stand-in for Compose's Key values: the Android key code in the high 32 bits.
public final class Keys {
    public static final int STABILITY = 0;
    public static final long ENTER = 66L << 32;
    public static final long DIRECTION_CENTER = 23L << 32;
    public static final long NUM_PAD_ENTER = 160L << 32;
    public static final long SPACE = 62L << 32;

    private Keys() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
