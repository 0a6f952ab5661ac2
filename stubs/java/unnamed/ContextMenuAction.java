package unnamed;

// Stand-in for Compose's context-menu action lambda over a selection host.
public final class ContextMenuAction {
    public final SelectionHost host;
    public final Object continuation;
    public final int kind;

    public ContextMenuAction(SelectionHost host, Object continuation, int kind) {
        this.host = host;
        this.continuation = continuation;
        this.kind = kind;
    }
}
