package unnamed;

// Stand-in for Compose's ScrollScope of a scrollable state: scrolls through its owner.
public final class StateListener {
    public final FlowStateHolder owner;

    public StateListener(FlowStateHolder owner) {
        this.owner = owner;
    }
}
