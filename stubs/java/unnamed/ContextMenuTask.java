package unnamed;

// Stand-in for Compose's context-menu lambdas over a selection host (kind 0: menu data provider,
// kind 1: menu opener).
public final class ContextMenuTask {
    public final SelectionHost host;
    public final Object continuation;
    public final int kind;

    public ContextMenuTask(SelectionHost host, Object continuation, int kind) {
        this.host = host;
        this.continuation = continuation;
        this.kind = kind;
    }
}
