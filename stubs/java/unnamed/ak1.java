package unnamed;

// Stand-in for Compose's HoverInteraction.Exit interaction.
public final class ak1 implements xn0 {
}
