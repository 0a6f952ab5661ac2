package androidx.compose.foundation.layout;

import unnamed.Combinable;
import unnamed.ComposeModifier;

// Compose's padding modifiers (dp).
public final class PaddingKt {
    // padding(all)
    public static ComposeModifier padding(Combinable modifier, float all) {
        return ComposeModifier.of(modifier).merge(new ComposeModifier(all, all, Float.NaN, 0, false));
    }

    // padding(horizontal, vertical); mask bit 1 marks a defaulted horizontal, bit 2 a defaulted
    // vertical (0).
    public static ComposeModifier padding(Combinable modifier, float horizontal, float vertical, int mask) {
        return ComposeModifier.of(modifier).merge(new ComposeModifier((mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical, Float.NaN, 0, false));
    }
}
