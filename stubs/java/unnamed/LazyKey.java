package unnamed;

// Stand-in for Compose's PointerInputChange as a drag reads it: c is the packed position.
public final class LazyKey {
    public long c;
}
