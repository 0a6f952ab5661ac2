package unnamed;

// Compose's ComposeUiNode constructor and setters under their short names.
public final class vs {
    public static final NodeFactory b = NodeFactory.COLUMN;
    public static final NodeSetter f = NodeSetter.POLICY;
    public static final NodeSetter e = NodeSetter.LOCALS;
    public static final ad g = NodeSetter.KEY_HASH;
    public static final NodeSetter d = NodeSetter.MODIFIER;
}
