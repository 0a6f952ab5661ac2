package unnamed;

// Stand-in for Compose's SemanticsPropertyKey.
public final class SemanticsPropertyKey extends PropertyKey {
    public SemanticsPropertyKey(String name) {
        super(name);
    }
}
