package unnamed;

// Stand-in for Compose's Orientation of a scrollable.
public enum Orientation {
    Vertical, Horizontal
}
