package unnamed;

// Stand-in for Compose's LayoutNode companion (only null-checked by callers).
public final class UiNode {
    public static final UiNode d = new UiNode();
}
