package unnamed;

// Stand-in for Compose's focus-target actions. No focus tree is kept here, so nothing happens.
public final class NodeActions {
    private NodeActions() {
    }

    // action 7 = request focus
    public static void perform(TreeNode node, int action, NodeCallback callback) {
    }
}
