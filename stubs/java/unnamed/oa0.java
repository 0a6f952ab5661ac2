package unnamed;

// Stand-in for Compose's PressInteraction.Press interaction.
public final class oa0 implements xn0 {
}
