package unnamed;

// Material's DropdownMenuItem: a Button labelled by the text content. Mask bit 0x20 marks a
// defaulted `enabled` (then true), bit 4 a defaulted modifier.
public final class DropdownMenuKt {
    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, boolean enabled, Object leadingIcon, Object trailingIcon, Composer composer,
            int changed, int mask) {
        ((UiComposer) composer).button(onClick, (mask & 0x20) != 0 || enabled, text, (mask & 4) != 0 ? null : modifier);
    }
}
