package unnamed;

// Stand-in for Compose's PointerInputChange as a drag reads it: its packed position.
public final class PointerInputChange {
    public long position;
}
