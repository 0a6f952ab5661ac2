package unnamed;

// Stand-in for Compose's PressInteraction.Release interaction.
public final class pa0 implements xn0 {
}
