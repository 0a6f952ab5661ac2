package unnamed;

// Stand-in for Compose's Modifier.Node: a node of a modifier chain with its kind masks.
public class TreeNode {
    public TreeNode node = this;
    public TreeNode child;
    public int kindMask;
    public int aggregateMask;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
