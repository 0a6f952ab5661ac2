package unnamed;

// Stand-in for Compose's IntRect: integer edges.
public final class RectInt {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectInt(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
