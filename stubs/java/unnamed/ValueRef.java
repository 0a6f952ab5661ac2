package unnamed;

// Kotlin's Ref.ObjectRef with its value.
public final class ValueRef {
    public Object value;
}
