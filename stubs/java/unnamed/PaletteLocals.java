package unnamed;

// Material's LocalColorScheme and colour-token lookup under the names the Kotlin code uses.
public final class PaletteLocals {
    public static final ProvidableCompositionLocal LOCAL_PALETTE = ColorSchemeKt.LocalColorScheme;

    // Tokens: 26 primary, 24 outline, 18 on-surface (also the fallback).
    public static long colorFor(ColorPalette palette, int token) {
        switch (token) {
            case 26:
                return ColorPalette.PRIMARY;
            case 24:
                return ColorPalette.OUTLINE;
            default:
                return ColorPalette.ON_SURFACE;
        }
    }

    public static long colorForToken(int token, UiComposer composer) {
        return colorFor((ColorPalette) composer.consume(LOCAL_PALETTE), token);
    }
}
