package unnamed;

// Stand-in for Compose's DelegatingNode: a node that forwards to a chain of delegate nodes.
public class DelegatingNode extends TreeNode {
    public TreeNode delegate;
}
