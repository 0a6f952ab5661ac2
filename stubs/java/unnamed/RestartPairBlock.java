package unnamed;

// Restart block of AppHelpers.contextMenuArea: the arguments to call it again with (the stand-in re-runs the
// whole root instead).
public final class RestartPairBlock {
    public final Object changed;
    public final Object kind;
    public final Object host;
    public final Object content;

    public RestartPairBlock(Object changed, Object kind, Object host, Object content) {
        this.changed = changed;
        this.kind = kind;
        this.host = host;
        this.content = content;
    }
}
