package unnamed;

// Stand-in for Compose's stylus-handwriting node: whether it is enabled, its modifier node, and the
// view to update when handwriting starts.
public final class MapState {
    public boolean enabled;
    public TreeNode node;
    public Updatable view;

    public interface Updatable {
        void update();
    }
}
