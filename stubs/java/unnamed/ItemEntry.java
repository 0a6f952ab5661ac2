package unnamed;

// Stand-in for Compose's ParagraphInfo: one paragraph of a multi-paragraph text.
public final class ItemEntry {
    public Paragraph element;

    // Stand-in for Compose's Paragraph: paints itself and reports its height
    public interface Paragraph {
        void paint(ComposeCanvas canvas, PaintSource brush, float alpha, TextShadowSpec shadow, TextDecorationSpec decoration, DrawStyleSpec drawStyle);

        float height();
    }
}
