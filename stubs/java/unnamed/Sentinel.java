package unnamed;

// One marker class with an int kind: kind 0 is the empty-slot value (ComposerConstants.Empty), kind
// 23 the coroutine-context key of the composition error context.
public final class Sentinel extends ComposerConstants implements Key2 {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : "Key(" + kind + ")";
    }
}
