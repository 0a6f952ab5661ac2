package unnamed;

// Stand-in for Compose's LayoutNode companion (only null-checked by callers).
public final class LayoutNodes {
    public static final LayoutNodes COMPANION = new LayoutNodes();
}
