package unnamed;

// Stand-in for Compose's Updater.set: applies a setter to the node that is open now.
public final class ComposerUpdate {
    public static void set(Composer composer, Object setter, Object value) {
        ((UiComposer) composer).applySetter(setter, value);
    }
}
