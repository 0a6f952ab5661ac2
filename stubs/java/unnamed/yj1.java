package unnamed;

// Stand-in for Compose's PressInteraction.Cancel interaction.
public final class yj1 implements xn0 {
}
