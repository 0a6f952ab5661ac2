package unnamed;

// Stand-in for Compose's Offset value class: x and y float bit patterns packed high/low in one
// long.
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
