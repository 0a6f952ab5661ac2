package unnamed;

// Stand-in for Compose's MutableInteractionSource; the views emit no interactions into it.
public final class InteractionTracker {
}
