package unnamed;

// Stand-in for Compose's TwoWayConverter: converts to (z6) and from (ColorFrame) animation vectors.
public final class oc2 {
    public final z6 convertToVector;
    public final ColorFrame convertFromVector;

    public oc2(z6 convertToVector, ColorFrame convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
