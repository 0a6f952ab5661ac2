package unnamed;

// Stand-in for Compose's IntOffset as a boxed value: x high and y low 32 bits.
public final class PixelOffset {
    public final long packedValue;

    public PixelOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
