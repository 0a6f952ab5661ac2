package unnamed;

// Compose's MeasurePolicy type; LayoutPolicy is the implementation.
public interface MeasurePolicy {
}
