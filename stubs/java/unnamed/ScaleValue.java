package unnamed;

// Stand-in for Compose's TextRange: start in the high and end in the low 32 bits.
public final class ScaleValue {
    public final long packedValue;

    public ScaleValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }
}
