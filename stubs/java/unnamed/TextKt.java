package unnamed;

// Material's Text under its readable name (parameters and mask as n92.b).
public final class TextKt {
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        n92.b(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
                changed, changed1, mask);
    }
}
