package unnamed;

// Stand-in for Compose's FocusInteraction.Focus interaction.
public final class dj0 implements xn0 {
}
