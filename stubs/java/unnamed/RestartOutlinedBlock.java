package unnamed;

// Restart block of AppHelpers.outlinedButton: the arguments to call it again with (the stand-in re-runs the
// whole root instead).
public final class RestartOutlinedBlock {
    public final Object onClick;
    public final Object modifier;
    public final Object enabled;
    public final Object shape;
    public final Object colors;
    public final Object border;
    public final Object padding;
    public final Object content;
    public final Object changed;

    public RestartOutlinedBlock(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object border, Object padding, Object content, Object changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
    }
}
