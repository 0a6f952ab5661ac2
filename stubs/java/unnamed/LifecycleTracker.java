package unnamed;

// Stand-in for androidx Lifecycle as read by the location and session code: the current state.
public interface LifecycleTracker {
    LifecycleState getState();
}
