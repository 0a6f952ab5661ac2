package unnamed;

// Stand-in for the alignment given to Arrangement.spacedBy.
public final class SpacingAlignment {
    public final int bias;
    public final byte kind;

    public SpacingAlignment(int bias, byte kind) {
        this.bias = bias;
        this.kind = kind;
    }
}
