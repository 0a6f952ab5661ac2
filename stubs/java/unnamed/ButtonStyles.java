package unnamed;

// Stand-in for Material's ButtonDefaults: paddings and the filled button colours.
public final class ButtonStyles {
    public static final PaddingSpec CONTENT_PADDING = new PaddingSpec(24, 8);
    public static final PaddingSpec TEXT_PADDING = new PaddingSpec(12, 8);

    /**
     * Ignores the palette argument; always returns fixed colours.
     */
    public static ButtonColorSet colorsFor(ColorPalette palette) {
        return new ButtonColorSet(ColorPalette.PRIMARY, ColorPalette.ON_PRIMARY, ColorValue.withAlpha(0.12f, ColorPalette.ON_SURFACE),
                ColorValue.withAlpha(0.38f, ColorPalette.ON_SURFACE));
    }
}
