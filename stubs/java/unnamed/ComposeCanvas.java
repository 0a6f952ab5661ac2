package unnamed;

// Stand-in for Compose's Canvas: the transforms the drawing helpers apply.
public interface ComposeCanvas {
    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
