package unnamed;

// Compose's MeasurePolicy type under another name; LayoutPolicy is the implementation.
public interface ScrollState2 {
}
