package unnamed;

// Restart block of AppHelpers.baseButton: the arguments to call it again with (the stand-in re-runs the
// whole root instead).
public final class RestartButtonBlock {
    public final Object onClick;
    public final Object modifier;
    public final Object enabled;
    public final Object shape;
    public final Object colors;
    public final Object elevation;
    public final Object border;
    public final Object padding;
    public final Object content;
    public final Object changed;
    public final Object defaults;

    public RestartButtonBlock(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Object changed, Object defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
