package unnamed;

// Stand-in for Compose's Modifier.Node under its short name.
public abstract class y41 extends TreeNode {
}
