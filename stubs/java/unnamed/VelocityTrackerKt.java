package unnamed;

// Stand-in for Compose's VelocityTracker helper: adds a pointer change to a tracker.
public final class VelocityTrackerKt {
    private VelocityTrackerKt() {
    }

    public static void addPointerInputChange(VelocityTracker tracker, PointerInputChange change, long offset) {
        tracker.lastPosition = change.position + offset;
    }
}
