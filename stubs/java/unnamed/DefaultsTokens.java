package unnamed;

// Compose's ComposeUiNode constructor and setters, under short and readable names.
public final class DefaultsTokens {
    public static final NodeFactory b = NodeFactory.COLUMN;
    public static final NodeSetter f = NodeSetter.POLICY;
    public static final NodeSetter e = NodeSetter.LOCALS;
    public static final NodeSetter g = NodeSetter.KEY_HASH;
    public static final NodeSetter d = NodeSetter.MODIFIER;
    public static final NodeFactory CONSTRUCTOR = b;
    public static final NodeSetter SET_POLICY = f;
    public static final NodeSetter SET_LOCALS = e;
    public static final NodeSetter SET_KEY_HASH = g;
    public static final NodeSetter SET_MODIFIER = d;
}
