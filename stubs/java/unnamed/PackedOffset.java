package unnamed;

// Stand-in for Compose's Offset as a boxed value: x and y float bits packed high/low.
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
