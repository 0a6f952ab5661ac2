package unnamed;

// Stand-in for Compose's PointerInputChange as the release wait reads it.
public final class InputChange {
    public boolean pressed;
}
