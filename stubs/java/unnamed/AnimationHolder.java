package unnamed;

// Stand-in for Compose's ripple StateLayer: holds the animatable that a zoom/alpha animation drives.
public final class AnimationHolder {
    public Object animation;
}
