package unnamed;

import android.widget.Button;

// Material's FilterChip: a Button labelled by the label content, marked selected when selected.
// Mask bit 0x10 marks a defaulted `enabled` (then true), bit 8 a defaulted modifier.
public final class ChipKt {
    public static void FilterChip(boolean selected, Object onClick, Object label, Object modifier, boolean enabled, Object leadingIcon, Object trailingIcon,
            Object shape, Object colors, Composer composer, int changed, int mask) {
        Button chip = ((UiComposer) composer).button(onClick, (mask & 0x10) != 0 || enabled, label, (mask & 8) != 0 ? null : modifier);
        chip.setSelected(selected);
        // A selected chip is tinted so it can be told from the others
        if (selected) {
            chip.getBackground().setTint(0xFFB9D7F5);
        }
    }
}
