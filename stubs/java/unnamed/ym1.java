package unnamed;

// Kotlin's Ref.ObjectRef under its short name; f is its value.
public final class ym1 {
    public Object f;
}
