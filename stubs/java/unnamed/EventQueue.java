package unnamed;

// Stand-in for Compose's MutatorMutex of a scrollable state.
public final class EventQueue {
}
