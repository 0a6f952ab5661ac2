package unnamed;

// The button's Surface: becomes an android Button labelled by the row content, clicking onClick.
public final class SurfaceBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object modifier;
    public final long containerColor;
    public final boolean enabled;
    public final Object onClick;
    public final Object content;

    /**
     * Unlike Material's Surface, shape, tonal elevation, border, interactions and elevation are
     * dropped, and containerColor is never drawn.
     */
    public SurfaceBlock(Object modifier, Object shape, long containerColor, float tonalElevation, Object border, Object interactions,
            boolean enabled, Object onClick, float elevation, Object content) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((UiComposer) composer).button(onClick, enabled, content, modifier);
        return kotlin.Unit.INSTANCE;
    }
}
