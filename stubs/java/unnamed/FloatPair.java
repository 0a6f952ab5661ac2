package unnamed;

// Stand-in for a pair of floats (e.g. a unit scale of 1 by 1).
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
