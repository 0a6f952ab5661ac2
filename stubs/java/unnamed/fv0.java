package unnamed;

// Stand-in for androidx LifecycleObserver: told of every event of the lifecycle it was added to.
public interface fv0 {
    default void onStateChanged(gv0 source, yu0 event) {
    }
}
