package unnamed;

// Compose's MeasurePolicy type under its short name; LayoutPolicy is the implementation.
public interface vq {
}
