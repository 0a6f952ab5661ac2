package unnamed;

// Stand-in for Compose's Velocity value class: x and y float bits packed high/low in one long.
public final class PackedVelocity {
    public final long packed;

    public PackedVelocity(long packed) {
        this.packed = packed;
    }

    // Component-wise difference first - second
    public static long minus(long first, long second) {
        return Offsets.subtract(first, second);
    }
}
