package unnamed;

// Stand-in for Compose's RowScope; the one scope object is also the column and box scope.
public final class LayoutScope implements ColumnScope, BoxScope {
    public static final LayoutScope INSTANCE = new LayoutScope();
}
