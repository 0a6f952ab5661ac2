package unnamed;

// Stand-in for Compose's Orientation as the scroll-constraint check takes it.
public enum ScrollOrientation {
    Vertical, Horizontal
}
