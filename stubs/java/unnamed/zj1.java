package unnamed;

// Stand-in for Compose's HoverInteraction.Enter interaction.
public final class zj1 implements xn0 {
}
