package unnamed;

// Stand-in for androidx LifecycleObserver: told of every event of the lifecycle it was added to.
public interface LifecycleEventObserver {
    default void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
    }
}
