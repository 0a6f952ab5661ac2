package unnamed;

// Stand-in for Compose's node-tree walk helpers.
public final class NodeTraversal {
    private NodeTraversal() {
    }

    // Adds the first nodes of the layout children. Nodes here have no layout children, so nothing is added.
    public static void addChildren(NodeVector vector, TreeNode node) {
    }

    // Takes the last node of the stack, or null when there is none
    public static TreeNode pop(NodeVector vector) {
        if (vector == null || vector.size == 0) {
            return null;
        }
        return (TreeNode) vector.removeAt(vector.size - 1);
    }
}
