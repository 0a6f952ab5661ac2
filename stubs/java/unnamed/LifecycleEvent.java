package unnamed;

// Stand-in for androidx Lifecycle.Event: each event names the state the lifecycle moves to.
public enum LifecycleEvent {
    ON_CREATE(LifecycleState.CREATED),
    ON_START(LifecycleState.STARTED),
    ON_RESUME(LifecycleState.RESUMED),
    ON_PAUSE(LifecycleState.STARTED),
    ON_STOP(LifecycleState.CREATED),
    ON_DESTROY(LifecycleState.DESTROYED);

    public final LifecycleState target;

    LifecycleEvent(LifecycleState target) {
        this.target = target;
    }
}
