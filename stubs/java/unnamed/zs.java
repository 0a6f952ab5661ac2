package unnamed;

// Compose's Composer.Empty under its short name.
public final class zs {
    public static final ew1 a = ComposerConstants.a;
}
