package unnamed;

// Stand-in for Compose's PointerIcon spec given to a hover-icon node.
public interface IconSpec {
}
