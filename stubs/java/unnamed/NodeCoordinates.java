package unnamed;

// Stand-in for Compose's LayoutCoordinates / NodeCoordinator: its node, packed integer size
// (width high, height low), tail node, and bounds.
public interface NodeCoordinates {
    TreeNode getNode();

    long getSize();

    TreeNode getTail();

    // Packed (x, y) float position in root coordinates of a local position
    long localToRoot(long position);

    RectBounds visibleBounds();

    boolean isTransparent();
}
