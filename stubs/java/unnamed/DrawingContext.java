package unnamed;

// Stand-in for Compose's DrawContext: the canvas and the packed (width, height) float size.
public interface DrawingContext {
    ComposeCanvas canvas();

    long size();

    void updateSize(long size);
}
