package unnamed;

// Compose's empty Modifier under the name the Kotlin code uses.
public final class EmptyModifier {
    public static final ComposeModifier INSTANCE = ComposeModifier.a;
}
