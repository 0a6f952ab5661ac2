package unnamed;

// Stand-in for Compose's SemanticsPropertyKey under its short name.
public final class ex1 extends PropertyKey {
    public ex1(String name) {
        super(name);
    }
}
