package unnamed;

// Compose's stringResource under the name the Kotlin code uses.
public final class StringResources {
    public static String get(int id, UiComposer composer) {
        return d32.e(id, composer);
    }
}
