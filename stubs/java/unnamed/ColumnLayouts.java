package unnamed;

// Compose's column measure policy under the name the Kotlin code uses.
public final class ColumnLayouts {
    public static LayoutPolicy measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutPolicy.column(arrangement);
    }
}
