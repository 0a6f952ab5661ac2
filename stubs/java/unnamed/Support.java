package unnamed;

// Compose's set-compound-key-hash helper and Kotlin's string/exception outlines.
public final class Support {
    /**
     * Key and setter are ignored; the hash goes into the last-read slot instead of onto a node.
     */
    public static void applyKeyHash(int hash, UiComposer composer, int key, Object setter) {
        composer.updateRememberedValue(hash);
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static Throwable illegalStateException(String message) {
        return new IllegalStateException(message);
    }
}
