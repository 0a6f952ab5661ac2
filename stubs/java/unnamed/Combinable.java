package unnamed;

// Stand-in for Compose's Modifier: fold over its parts (foldIn), test all parts, chain another.
public interface Combinable {
    Object apply(SuspendFunction operation, Object initial);

    boolean accepts(CoroutineScopeHolder predicate);

    default Combinable then(Combinable other) {
        return other == ComposeModifier.a ? this : new CombinedFunction(this, other);
    }
}
