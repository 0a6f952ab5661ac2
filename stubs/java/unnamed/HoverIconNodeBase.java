package unnamed;

// Stand-in for Compose's HoverIconModifierNode: a node that shows an icon for accepted pointer types.
public abstract class HoverIconNodeBase extends TreeNode {
    public IconSpec icon;
    public TouchBounds bounds;

    public HoverIconNodeBase(IconSpec icon, TouchBounds bounds) {
        this.icon = icon;
        this.bounds = bounds;
    }

    public abstract boolean acceptsPointerType(int type);

    public abstract void applyIcon(HoverIcon icon);

    public abstract Object getTraverseKey();
}
