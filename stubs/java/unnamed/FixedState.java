package unnamed;

// Stand-in for a constant Compose State.
public final class FixedState implements State {
    public final Object value;

    public FixedState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
