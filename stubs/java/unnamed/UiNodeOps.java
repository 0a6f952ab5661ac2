package unnamed;

// Compose's ComposeUiNode constructor and setters under the names the Kotlin code uses.
public final class UiNodeOps {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.COLUMN;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
}
