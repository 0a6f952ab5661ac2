package unnamed;

// Stand-in for Compose's clip shapes of a scroll container along each axis.
public final class ScrollClips {
    public static final Shape VERTICAL = new Shape() {
    };
    public static final Shape HORIZONTAL = new Shape() {
    };

    private ScrollClips() {
    }
}
