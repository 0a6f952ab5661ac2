package unnamed;

// Stand-in for Compose's PaddingValues (dp).
public final class PaddingSpec {
    /**
     * Two axes only, whereas Compose's PaddingValues has four sides.
     */
    public final float horizontal;
    public final float vertical;

    public PaddingSpec(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
