package unnamed;

// Stand-in for Compose's Offset value class: x and y float bit patterns packed high/low in one long.
public final class Duration2 {
    public final long a;

    public Duration2(long packedValue) {
        this.a = packedValue;
    }

    // Component-wise difference first - second
    public static long d(long first, long second) {
        return Offsets.subtract(first, second);
    }
}
