package unnamed;

// Stand-in for Compose's ScrollingLogic: the scrollable state and the axis/direction conversions.
public interface ScrollLogic {
    StateHolder getState();

    // Packed (x, y) offset of a delta along the scroll axis
    long toOffset(float delta);

    // The delta with the direction flipped when scrolling is reversed
    float reverse(float delta);

    // The component of a packed offset along the scroll axis
    float toAxis(long offset);

    boolean isFlinging();

    // Flings with a packed velocity and returns the velocity left over
    PackedVelocity fling(long velocity);
}
