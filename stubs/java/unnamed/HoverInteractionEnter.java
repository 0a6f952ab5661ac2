package unnamed;

// Stand-in for Compose's HoverInteraction.Enter interaction.
public final class HoverInteractionEnter implements Interaction {
}
