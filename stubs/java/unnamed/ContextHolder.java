package unnamed;

// Stand-in for Compose's text-selection observer handed to the mouse-selection gesture.
public interface ContextHolder {
}
