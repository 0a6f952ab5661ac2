package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for androidx LifecycleRegistry: the current state and the observers added with
// addObserver, each told of every event that moves the state.
public class LifecycleRegistry implements LifecycleRegistryLike {
    public final LifecycleOwner owner;
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final CopyOnWriteArrayList<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final LifecycleState getCurrentState() {
        return currentState;
    }

    @Override
    public final LifecycleState getState() {
        return currentState;
    }

    // Adds the observer and replays the events that led to the current state.
    public final void addObserver(LifecycleEventObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        LifecycleEvent[] upward = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
        for (LifecycleEvent event : upward) {
            if (currentState.compareTo(event.target) < 0 || !observers.contains(observer)) {
                break;
            }
            observer.onStateChanged(owner, event);
        }
    }

    public final void remove(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    // Moves to the event's state, then tells every observer.
    public final void handleEvent(LifecycleEvent event) {
        currentState = event.target;
        for (LifecycleEventObserver observer : observers) {
            observer.onStateChanged(owner, event);
        }
    }
}
