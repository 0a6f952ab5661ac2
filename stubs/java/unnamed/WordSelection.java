package unnamed;

import android.view.textclassifier.TextClassification;

// Stand-in for Compose's text-classification result: text, packed range and its classification.
public final class WordSelection {
    public final CharSequence text;
    public final long range;
    public final TextClassification classification;

    public WordSelection(CharSequence text, long range, TextClassification classification) {
        this.text = text;
        this.range = range;
        this.classification = classification;
    }
}
