package unnamed;

// Stand-in for Material's Typography: titleLarge for titles, titleMedium for source names,
// bodyMedium for body text.
public final class Typography {
    public static final Typography DEFAULT = new Typography();
    public final Style titleLarge = new Style(22, false);
    public final Style titleMedium = new Style(16, true);
    public final Style bodyMedium = new Style(14, false);

    // A text style: size in sp and weight.
    public static final class Style {
        public final float size;
        public final boolean bold;

        public Style(float size, boolean bold) {
            this.size = size;
            this.bold = bold;
        }
    }
}
