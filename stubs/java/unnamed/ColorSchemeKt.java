package unnamed;

// Material's LocalColorScheme.
public final class ColorSchemeKt {
    public static final ProvidableCompositionLocal LocalColorScheme = new ProvidableCompositionLocal(() -> ColorPalette.LIGHT);
}
