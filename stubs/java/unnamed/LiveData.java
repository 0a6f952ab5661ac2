package unnamed;

import java.util.ArrayList;

// Stand-in for androidx LiveData: observers, with e/f called when the first observer comes and the
// last one goes.
public class LiveData {
    public final ArrayList<Observer> observers = new ArrayList<>();

    // Becomes active.
    public void e() {
    }

    // Becomes inactive.
    public void f() {
    }

    // Removes an observer.
    public void g(Observer observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            f();
        }
    }

    // Adds an observer for the owner's lifecycle.
    public void d(LifecycleOwner owner, Observer observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (observers.size() == 1) {
            e();
        }
    }
}
