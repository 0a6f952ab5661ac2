package unnamed;

// Stand-in for Compose's Brush passed to paragraph painting.
public interface PaintSource {
}
