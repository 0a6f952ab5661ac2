package unnamed;

// Stand-in for androidx Lifecycle as read by the location button: the current state. It is also
// a LifecycleTracker and a ScreenLifecycle, so one lifecycle can be handed to all three.
public interface LifecycleRegistryLike extends LifecycleTracker, ScreenLifecycle {
    LifecycleState getCurrentState();
}
