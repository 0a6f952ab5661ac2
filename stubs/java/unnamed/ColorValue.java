package unnamed;

// Stand-in for Compose's Color: an ARGB long, boxed where a value object is needed.
public final class ColorValue {
    public static final long TRANSPARENT = 0L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return ((long) Math.round(alpha * 255) << 24) | (color & 0xFFFFFFL);
    }
}
