package unnamed;

// Stand-in for an interaction that ends a press, focus or hover.
public interface EndedInteraction extends InteractionEvent {
}
