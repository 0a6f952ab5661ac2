package unnamed;

// Stand-in for Compose's HoverInteraction.Exit interaction.
public final class HoverInteractionExit implements Interaction {
}
