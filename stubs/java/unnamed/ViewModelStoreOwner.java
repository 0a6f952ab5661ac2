package unnamed;

// Stand-in for androidx ViewModelStoreOwner (marker, found through a view tag).
public interface ViewModelStoreOwner {
}
