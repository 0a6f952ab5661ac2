package unnamed;

// Stand-in for Material's Typography: h title, i source name, l body.
public class ld2 {
    public final Style h = new Style(22, false);
    public final Style i = new Style(16, true);
    public final Style l = new Style(14, false);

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
