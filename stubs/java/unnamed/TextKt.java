package unnamed;

// Material's Text. Bits of mask mark defaulted parameters: 2 modifier, 4 color, 0x10000 style; a
// defaulted parameter is ignored whatever is passed.
public final class TextKt {
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        ((UiComposer) composer).text(text, (mask & 2) != 0 ? null : modifier, (mask & 4) != 0 ? 0L : color,
                (mask & 0x10000) != 0 ? null : style);
    }
}
