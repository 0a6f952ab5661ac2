package unnamed;

// Stand-in for Compose's ScrollableState as the scroll modifier takes it.
public interface ScrollableState {
}
