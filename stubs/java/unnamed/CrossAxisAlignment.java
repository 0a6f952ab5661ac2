package unnamed;

// Stand-in for Compose's CrossAxisAlignment: the offset of a child in the given space.
public abstract class CrossAxisAlignment {
    public abstract int align(int space, LayoutDirection layoutDirection);
}
