package unnamed;

// Stand-in for androidx Lifecycle.State under another name: the LifecycleState constants the code reads.
public final class ZoneState {
    public static final LifecycleState STARTED = LifecycleState.STARTED;

    private ZoneState() {
    }
}
