package unnamed;

// Stand-in for Compose's text-selection observer handed to the touch-selection gesture.
public interface LocationSource {
}
