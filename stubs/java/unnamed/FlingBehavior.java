package unnamed;

// Stand-in for Compose's FlingBehavior of a scrollable.
public interface FlingBehavior {
}
