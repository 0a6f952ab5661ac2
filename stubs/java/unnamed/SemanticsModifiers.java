package unnamed;

// Compose's Modifier.semantics; the views carry no semantics, so the modifier stays as it is.
public final class SemanticsModifiers {
    public static Combinable semantics(Combinable modifier, boolean mergeDescendants, Object properties) {
        return modifier;
    }
}
