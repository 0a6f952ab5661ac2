package unnamed;

// Stand-in for Compose's FocusInteraction.Unfocus interaction.
public final class ej0 implements xn0 {
}
