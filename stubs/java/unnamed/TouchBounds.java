package unnamed;

// Stand-in for Compose's touch bounds given to a hover-icon node.
public interface TouchBounds {
}
