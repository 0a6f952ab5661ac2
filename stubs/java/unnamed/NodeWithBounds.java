package unnamed;

// Stand-in for Compose's SemanticsNodeWithAdjustedBounds: a node with its visible integer bounds.
public final class NodeWithBounds {
    public final NodeWrapper node;
    public final RectInt bounds;

    public NodeWithBounds(NodeWrapper node, RectInt bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
