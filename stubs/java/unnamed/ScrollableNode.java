package unnamed;

// Stand-in for Compose's ScrollCaptureCandidate: a scrollable node, its depth, bounds and coordinates.
public final class ScrollableNode {
    public final NodeWrapper node;
    public final int depth;
    public final RectInt viewportBounds;
    public final NodeCoordinates coordinates;

    public ScrollableNode(NodeWrapper node, int depth, RectInt viewportBounds, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }
}
