package unnamed;

// Stand-in for Compose's collector of scroll-capture candidates.
public interface ScrollNodeCollector {
    void add(ScrollableNode candidate);
}
