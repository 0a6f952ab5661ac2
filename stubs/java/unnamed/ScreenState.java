package unnamed;

// Stand-in for androidx Lifecycle.State under another name: the LifecycleState constants the code reads.
public final class ScreenState {
    public static final LifecycleState RESUMED = LifecycleState.RESUMED;

    private ScreenState() {
    }
}
