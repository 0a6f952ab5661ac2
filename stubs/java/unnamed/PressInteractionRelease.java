package unnamed;

// Stand-in for Compose's PressInteraction.Release interaction.
public final class PressInteractionRelease implements Interaction {
}
