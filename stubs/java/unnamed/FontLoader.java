package unnamed;

// Stand-in for Compose's FontFamily.Resolver as the span styler holds it.
public final class FontLoader {
    public FontCache cache;
}
