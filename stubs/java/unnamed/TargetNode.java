package unnamed;

// Stand-in for Compose's FocusTargetNode: a node that can hold focus.
public class TargetNode extends TreeNode {
    private final State state = new State();

    public State state() {
        return state;
    }

    // Gives up the node's focus
    public static void release(TargetNode node) {
        node.state.active = false;
    }

    // Stand-in for Compose's FocusState
    public static final class State {
        public boolean active;
    }
}
