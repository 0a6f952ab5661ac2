package unnamed;

// Stand-in for Compose's PressInteraction.Press interaction.
public final class PressInteractionPress implements Interaction {
}
