package unnamed;

// Stand-in for Material's light ColorScheme: colours as ARGB longs, and the button colours built
// from it once and cached on it.
public final class ColorPalette extends ColorScheme {
    public static final long PRIMARY = 0xFF6750A4L;
    public static final long ON_PRIMARY = 0xFFFFFFFFL;
    public static final long ON_SURFACE = 0xFF1C1B1FL;
    public static final long OUTLINE = 0xFF79747EL;
    public static final long ERROR = 0xFFB3261EL;
    public static final long SURFACE_CONTAINER = 0xFFF3EDF7L;
    public static final ColorPalette LIGHT = new ColorPalette();

    public ButtonColorSet outlinedColors;
    public ButtonColorSet textColors;

    public ColorPalette() {
        super(SURFACE_CONTAINER, ERROR);
    }
}
