package unnamed;

// Stand-in for Compose's context-menu item builder over a selection host.
public final class MenuItemsBuilder {
    public final SelectionHost host;
    public final int kind;

    public MenuItemsBuilder(SelectionHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
