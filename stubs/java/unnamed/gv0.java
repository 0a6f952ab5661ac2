package unnamed;

// Stand-in for androidx LifecycleOwner (marker).
public interface gv0 {
}
