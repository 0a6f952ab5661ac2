package unnamed;

// Stand-in for Compose's DrawContext: the canvas and the packed (width, height) float size.
public interface DrawingContext {
    Canvas2 canvas();

    long size();

    void updateSize(long size);
}
