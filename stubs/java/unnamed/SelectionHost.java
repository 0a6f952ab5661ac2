package unnamed;

// Stand-in for Compose's text-field selection state as the context-menu area reads it.
public interface SelectionHost {
    boolean isEnabled();

    Object getContextMenuState();
}
