package unnamed;

// Material's Typography under the name one caller uses; titleStyle is the title style.
public final class ColorScheme extends ld2 {
    public static final ColorScheme DEFAULT = new ColorScheme();
    public final Style titleStyle = h;
}
