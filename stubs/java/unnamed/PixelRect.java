package unnamed;

// Stand-in for Compose's IntRect as a popup's anchor bounds.
public interface PixelRect {
    int getLeft();

    int getTop();
}
