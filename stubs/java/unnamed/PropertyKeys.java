package unnamed;

// Stand-in for Compose's SemanticsProperties keys that the semantics walks read.
public final class PropertyKeys {
    // Marks a child left out of the uncovered-nodes walk
    public static final PropertyKey excludedKey = new PropertyKey("Excluded");
    public static final PropertyKey invisibleKey = new PropertyKey("InvisibleToUser");
    public static final PropertyKey hiddenKey = new PropertyKey("HideFromAccessibility");
    public static final PropertyKey traversalSkipKey = new PropertyKey("TraversalSkip");
    public static final PropertyKey scrollRangeKey = new PropertyKey("VerticalScrollAxisRange");

    private PropertyKeys() {
    }
}
