package unnamed;

// Compose's materializeModifier under its short name.
public final class e31 {
    public static ComposeModifier v(Composer composer, Combinable modifier) {
        return ComposeModifier.of(modifier);
    }
}
