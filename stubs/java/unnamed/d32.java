package unnamed;

// Compose's stringResource under its short name: read from the composer's Context.
public final class d32 {
    public static String e(int id, gt composer) {
        return ((UiComposer) composer).context.getString(id);
    }

    public static String f(int id, Object[] args, gt composer) {
        return ((UiComposer) composer).context.getString(id, args);
    }
}
