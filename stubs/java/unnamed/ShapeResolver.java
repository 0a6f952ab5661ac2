package unnamed;

// Stand-in for Material's shape tokens: every token gives the fully rounded button shape.
public final class ShapeResolver {
    public static ShapeSpec resolve(int token, UiComposer composer) {
        return ShapeSpec.FULL;
    }
}
