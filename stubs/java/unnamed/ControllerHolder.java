package unnamed;

// Kotlin's Ref.BooleanRef with its value.
public final class ControllerHolder {
    public boolean value;
}
