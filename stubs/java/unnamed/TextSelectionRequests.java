package unnamed;

import android.view.textclassifier.TextSelection;

// Stand-in for Compose's text-selection request helpers.
public final class TextSelectionRequests {
    private TextSelectionRequests() {
    }

    // Nothing needs preparing before a request here
    public static void prepare() {
    }

    public static TextSelection.Request.Builder newBuilder(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }
}
