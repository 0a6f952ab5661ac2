package unnamed;

// Stand-in for Compose's VelocityTracker: keeps the last position added.
public final class m52 {
    public long lastPosition;
}
