package unnamed;

// Stand-in for Compose's Animatable<Dp>.
public final class DpAnimatable {
    public final AnimatedValue asStateHolder;

    /**
     * Converter and label go unused, unlike Compose's Animatable.
     */
    public DpAnimatable(DpValue initial, Object converter, Object label, int mask) {
        this.asStateHolder = new AnimatedValue(initial);
    }
}
