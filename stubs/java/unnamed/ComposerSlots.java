package unnamed;

// Compose's Composer.Empty under the name the Kotlin code uses.
public final class ComposerSlots {
    public static final ComposerConstants EMPTY = ComposerConstants.Empty;
}
