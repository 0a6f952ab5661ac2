package unnamed;

// Stand-in for androidx LifecycleOwner: gives its lifecycle.
public interface LifecycleOwnerLike extends LifecycleOwner {
    Lifecycle lifecycle();
}
