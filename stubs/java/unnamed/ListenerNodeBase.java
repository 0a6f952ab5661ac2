package unnamed;

// Stand-in for Compose's bring-into-view modifier node: joins and leaves a registry.
public abstract class ListenerNodeBase extends TreeNode {
    public abstract void register();

    public abstract void unregister();

    public abstract boolean isActive();
}
