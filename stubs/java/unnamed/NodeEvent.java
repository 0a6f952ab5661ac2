package unnamed;

// Stand-in for Compose's event passed to a forwarding modifier node.
public final class NodeEvent {
}
