package unnamed;

// Stand-in for Compose's column MeasurePolicy: the gap between children (dp).
public final class LayoutPolicy implements MeasurePolicy {
    public final float spacing;

    public LayoutPolicy(float spacing) {
        this.spacing = spacing;
    }

    // Arrangement.spacedBy gives its gap; any other arrangement packs the children.
    public static LayoutPolicy column(Object arrangement) {
        return new LayoutPolicy(arrangement instanceof SpacedAligned ? ((SpacedAligned) arrangement).space : 0);
    }
}
