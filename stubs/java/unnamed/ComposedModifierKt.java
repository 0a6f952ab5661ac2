package unnamed;

// Compose's materializeModifier.
public final class ComposedModifierKt {
    /**
     * Unknown parts dropped, unlike Compose.
     */
    public static ComposeModifier materializeModifier(Composer composer, Combinable modifier) {
        return ComposeModifier.of(modifier);
    }
}
