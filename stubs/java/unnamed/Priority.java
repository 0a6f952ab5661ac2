package unnamed;

// Stand-in for Compose's MutatePriority as a scrollable state receives it.
public interface Priority {
}
