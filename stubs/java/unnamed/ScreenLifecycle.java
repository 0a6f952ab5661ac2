package unnamed;

// Stand-in for androidx Lifecycle as read by the account screen: the current state.
public interface ScreenLifecycle {
    LifecycleState getState();
}
