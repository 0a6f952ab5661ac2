package unnamed;

// Stand-in for an interaction that starts a press, focus or hover.
public interface ActiveInteraction extends InteractionEvent {
}
