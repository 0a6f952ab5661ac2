package unnamed;

// Compose's column measure policy under a readable name.
public final class LayoutPolicies {
    public static LayoutPolicy create(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement);
    }
}
