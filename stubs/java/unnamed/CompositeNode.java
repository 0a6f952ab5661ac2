package unnamed;

// Stand-in for Compose's DelegatingNode as a base of nodes that react to being attached.
public abstract class CompositeNode extends TreeNode {
    public void onAttach() {
    }
}
