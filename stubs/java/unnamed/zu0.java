package unnamed;

// Stand-in for androidx Lifecycle.State under its short name: the LifecycleState constants the code reads.
public final class zu0 {
    public static final LifecycleState INITIALIZED = LifecycleState.INITIALIZED;

    private zu0() {
    }
}
