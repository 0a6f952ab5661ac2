package unnamed;

// kotlinx IncompleteStateBox: wraps an incomplete job state.
public final class StateBox {
    public final Object state;

    public StateBox(Object state) {
        this.state = state;
    }
}
