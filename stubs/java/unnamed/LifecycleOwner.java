package unnamed;

// Stand-in for androidx LifecycleOwner (marker).
public interface LifecycleOwner {
}
