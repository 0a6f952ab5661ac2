package unnamed;

// Stand-in for Compose's TwoWayConverter: converts to (ColorVectorConverter) and from (ColorFrame)
// animation vectors.
public final class TwoWayConverter {
    public final ColorVectorConverter convertToVector;
    public final ColorFrame convertFromVector;

    public TwoWayConverter(ColorVectorConverter convertToVector, ColorFrame convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
