package unnamed;

// Stand-in for Compose's DefaultDebugIndication node: its hovered, focused and pressed flags.
public final class DefaultDebugIndicationNode {
    public boolean isHovered;
    public boolean isFocused;
    public boolean isPressed;
}
