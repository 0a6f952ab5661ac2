package unnamed;

// Stand-in for Compose's BorderStroke: width (dp) and brush.
public final class StrokeSpec {
    public final float width;
    public final SolidFill brush;

    public StrokeSpec(float width, SolidFill brush) {
        this.width = width;
        this.brush = brush;
    }
}
