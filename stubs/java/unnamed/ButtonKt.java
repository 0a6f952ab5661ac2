package unnamed;

// Material's TextButton and Button: an android Button whose label
// is the text its content emits and whose click calls onClick.
public final class ButtonKt {
    // Mask bit 4 marks a defaulted `enabled`, which is then true; bit 2 a defaulted modifier.
    public static void TextButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content,
            Composer composer, int changed, int mask) {
        ((UiComposer) composer).button(onClick, (mask & 4) != 0 || enabled, content, (mask & 2) != 0 ? null : modifier);
    }

    public static void Button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object content, Composer composer, int changed) {
        ((UiComposer) composer).button(onClick, enabled, content, modifier);
    }
}
