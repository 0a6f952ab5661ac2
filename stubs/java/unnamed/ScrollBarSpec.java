package unnamed;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment).
public final class ScrollBarSpec {
    public final float space;
    public final DividerSpec alignment;

    public ScrollBarSpec(float space, DividerSpec alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
