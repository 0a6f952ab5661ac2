package unnamed;

// Stand-in for Compose's DragEvent.DragDelta: a drag step, packed as two float bit patterns.
public final class DistanceEvent {
    public final long delta;

    public DistanceEvent(long delta) {
        this.delta = delta;
    }
}
