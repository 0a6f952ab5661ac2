package unnamed;

// Stand-in for Compose's CrossAxisAlignment: the offset of a child in the given space.
public abstract class rz {
    public abstract int p(int space, dr0 layoutDirection);
}
