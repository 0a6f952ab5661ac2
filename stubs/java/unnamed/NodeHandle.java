package unnamed;

// Stand-in for Compose's handle on a delegated modifier node.
public interface NodeHandle {
}
