package unnamed;

import android.os.LocaleList;
import android.view.textclassifier.TextClassifier;

// Stand-in for Compose's text-classification selection manager: locales, the lock guarding the
// published selection, the selection state, and a fallback classification of a range.
public interface Repository {
    LocaleList defaultLocales();

    Lock getLock();

    MutableState getSelection();

    void classifyRange(CharSequence text, long range, TextClassifier classifier);

    // Stand-in for a mutex with an owner token
    interface Lock {
        void acquire();

        void release(Object owner);
    }
}
