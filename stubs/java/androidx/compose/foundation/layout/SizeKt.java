package androidx.compose.foundation.layout;

import unnamed.Combinable;
import unnamed.ComposeModifier;

// Compose's size modifiers, in dp: fillMaxWidth (FillWholeMaxWidth), size and heightIn.
public final class SizeKt {
    public static final ComposeModifier FillWholeMaxWidth = new ComposeModifier(0, 0, Float.NaN, 0, true);

    public static ComposeModifier size(Combinable modifier, float size) {
        return ComposeModifier.of(modifier).merge(new ComposeModifier(0, 0, size, 0, false));
    }

    // heightIn(min, max); an unspecified (NaN) minimum sets nothing.
    public static ComposeModifier heightIn(Combinable modifier, float min, float max) {
        return ComposeModifier.of(modifier).merge(new ComposeModifier(0, 0, Float.NaN, Float.isNaN(min) ? 0 : min, false));
    }
}
