package unnamed;

// Stand-in for androidx Lifecycle of an activity: the registry plus scopeRef, whose value is an
// AtomicReference holding the lifecycle's coroutine scope once one is published.
public final class Lifecycle extends LifecycleRegistry {
    public final ServiceHolder scopeRef = new ServiceHolder(0);

    public Lifecycle(LifecycleOwner owner) {
        super(owner);
    }
}
