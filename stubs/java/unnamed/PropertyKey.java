package unnamed;

// Stand-in for Compose's SemanticsPropertyKey: a named key of a semantics configuration.
public class PropertyKey {
    public final String name;
    // Whether the property matters to accessibility (an occluding node carries such a property)
    public boolean isImportant;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
