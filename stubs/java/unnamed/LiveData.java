package unnamed;

import java.util.ArrayList;

// Stand-in for androidx LiveData: observers, with onActive/onInactive called when the first
// observer comes and the last one goes.
public class LiveData {
    public final ArrayList<Observer> observers = new ArrayList<>();

    // Becomes active.
    public void onActive() {
    }

    // Becomes inactive.
    public void onInactive() {
    }

    // Removes an observer.
    public void removeObserver(Observer observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    // Adds an observer for the owner's lifecycle.
    public void observe(LifecycleOwner owner, Observer observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
    }
}
