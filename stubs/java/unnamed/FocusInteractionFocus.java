package unnamed;

// Stand-in for Compose's FocusInteraction.Focus interaction.
public final class FocusInteractionFocus implements Interaction {
}
