package unnamed;

// Stand-in for Compose's VelocityTracker: keeps the last position added.
public final class VelocityTracker {
    public long lastPosition;
}
