package unnamed;

// Compose's stringResource under its readable name.
public final class StringResourcesKt {
    public static String stringResource(int id, Composer composer) {
        return d32.e(id, composer);
    }
}
