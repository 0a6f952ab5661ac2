package unnamed;

// Stand-in for Compose's SemanticsActions keys that the semantics walks read.
public final class ActionKeys {
    public static final PropertyKey primaryAction = new PropertyKey("OnClick");
    public static final PropertyKey scrollAction = new PropertyKey("ScrollBy");

    private ActionKeys() {
    }
}
