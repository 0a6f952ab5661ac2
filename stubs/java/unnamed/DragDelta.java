package unnamed;

// Stand-in for Compose's DragEvent.DragDelta: a drag step, packed as two float bit patterns.
public final class DragDelta {
    public final long delta;

    public DragDelta(long delta) {
        this.delta = delta;
    }
}
