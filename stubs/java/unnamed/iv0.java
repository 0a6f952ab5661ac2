package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for androidx LifecycleRegistry: the current state (d, also currentState) and the
// observers added with a(observer), each told of every event that moves the state.
public class iv0 implements LifecycleRegistryLike {
    public final gv0 owner;
    public LifecycleState d = LifecycleState.INITIALIZED;
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final CopyOnWriteArrayList<fv0> observers = new CopyOnWriteArrayList<>();

    public iv0(gv0 owner) {
        this.owner = owner;
    }

    @Override
    public final LifecycleState getCurrentState() {
        return d;
    }

    @Override
    public final LifecycleState getState() {
        return d;
    }

    // Adds the observer and replays the events that led to the current state.
    public final void a(fv0 observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        yu0[] upward = {yu0.ON_CREATE, yu0.ON_START, yu0.ON_RESUME};
        for (yu0 event : upward) {
            if (d.compareTo(event.target) < 0 || !observers.contains(observer)) {
                break;
            }
            observer.onStateChanged(owner, event);
        }
    }

    public final void remove(fv0 observer) {
        observers.remove(observer);
    }

    // Moves to the event's state, then tells every observer.
    public final void handleEvent(yu0 event) {
        d = event.target;
        currentState = event.target;
        for (fv0 observer : observers) {
            observer.onStateChanged(owner, event);
        }
    }
}
