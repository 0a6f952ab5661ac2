package unnamed;

// Material's LocalContentColor (default on-surface).
public final class ContentColorLocals {
    /**
     * Material defaults this to black, not on-surface.
     */
    public static final ProvidableCompositionLocal LOCAL_CONTENT_COLOR = new ProvidableCompositionLocal(() -> new ColorValue(ColorPalette.ON_SURFACE));
}
