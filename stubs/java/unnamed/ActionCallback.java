package unnamed;

// Stand-in for Compose's hide-keyboard callback type of the IME action handler.
public interface ActionCallback {
}
