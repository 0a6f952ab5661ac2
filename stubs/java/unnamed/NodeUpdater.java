package unnamed;

// Stand-in for Compose's Updater.set under the name the Kotlin code uses.
public final class NodeUpdater {
    public static void set(UiComposer composer, Object setter, Object value) {
        composer.applySetter(setter, value);
    }
}
