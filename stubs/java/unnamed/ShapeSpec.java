package unnamed;

// Stand-in for a rounded-corner Shape (corner radius in dp).
public final class ShapeSpec implements Shape {
    public static final ShapeSpec FULL = new ShapeSpec(50);
    public final float radius;

    public ShapeSpec(float radius) {
        this.radius = radius;
    }
}
