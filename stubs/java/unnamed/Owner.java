package unnamed;

// Stand-in for Compose's InteractionSource as a ripple node holds it.
public interface Owner {
}
