package unnamed;

// Stand-in for Compose's focus-request callback; DEFAULT does nothing.
public final class NodeCallback {
    public static final NodeCallback DEFAULT = new NodeCallback();
}
