package unnamed;

// Restart block of AppHelpers.textButton: the arguments to call it again with (the stand-in re-runs the
// whole root instead).
public final class RestartTextButtonBlock {
    public final Object onClick;
    public final Object modifier;
    public final Object enabled;
    public final Object shape;
    public final Object colors;
    public final Object padding;
    public final Object content;
    public final Object changed;
    public final Object defaults;

    public RestartTextButtonBlock(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object padding, Object content, Object changed, Object defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
