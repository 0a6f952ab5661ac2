package unnamed;

// Material's LocalContentColor (default on-surface).
public final class ContentColorLocals {
    public static final l22 LOCAL_CONTENT_COLOR = new l22(() -> new ColorValue(ColorPalette.ON_SURFACE));
}
