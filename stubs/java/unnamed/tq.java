package unnamed;

// Compose's column measure policy (columnMeasurePolicy) under its short name.
public final class tq {
    public static LayoutPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement);
    }
}
