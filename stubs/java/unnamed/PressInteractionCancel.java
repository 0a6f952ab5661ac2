package unnamed;

// Stand-in for Compose's PressInteraction.Cancel interaction.
public final class PressInteractionCancel implements Interaction {
}
