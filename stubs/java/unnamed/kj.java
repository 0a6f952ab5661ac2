package unnamed;

// Stand-in for Compose's Alignment.Vertical: a bias from -1 (top) to 1 (bottom).
public final class kj {
    public final float bias;

    public kj(float bias) {
        this.bias = bias;
    }
}
