/*
 * Reads strings through the composer's context, so any composer that is not a UiComposer fails the
 * cast.
 */
package unnamed;

// Compose's stringResource: read from the composer's Context.
public final class StringResourcesKt {
    public static String stringResource(int id, Composer composer) {
        return ((UiComposer) composer).context.getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return ((UiComposer) composer).context.getString(id, args);
    }
}
