package unnamed;

// Stand-in for Compose's runtime error helper: always throws.
public final class ComposerKt {
    private ComposerKt() {
    }

    public static void composeRuntimeError(String message) {
        throw new IllegalStateException(message);
    }
}
