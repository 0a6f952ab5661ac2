package unnamed;

// Stand-in for Compose's LayoutNode constructor; the composer opens a column itself.
public final class NodeFactory {
    public static final NodeFactory COLUMN = new NodeFactory();
}
