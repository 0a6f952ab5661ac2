package unnamed;

import android.text.Layout;

// Stand-in for Compose's text-layout helper: the line holding an offset.
public final class ModifierUtilsKt {
    private ModifierUtilsKt() {
    }

    // upstream picks the earlier line when the offset sits exactly at a line start
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            return line - 1;
        }
        return line;
    }
}
