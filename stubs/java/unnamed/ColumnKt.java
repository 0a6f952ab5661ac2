package unnamed;

// Compose's column measure policy (columnMeasurePolicy).
public final class ColumnKt {
    /**
     * Ignores alignment, unlike Compose.
     */
    public static LayoutPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement);
    }
}
