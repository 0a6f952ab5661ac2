package unnamed;

// Stand-in for Compose's VelocityTracker helper: adds a pointer change to a tracker.
public final class f32 {
    private f32() {
    }

    public static void b(m52 tracker, LazyKey change, long offset) {
        tracker.lastPosition = change.c + offset;
    }
}
