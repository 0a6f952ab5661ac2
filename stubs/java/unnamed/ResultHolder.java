package unnamed;

// Kotlin's Ref.ObjectRef with its value.
public final class ResultHolder {
    public Object value;
}
