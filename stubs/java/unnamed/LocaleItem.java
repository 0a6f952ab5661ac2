package unnamed;

import java.util.Locale;

// Stand-in for Compose's text Locale: wraps a platform locale.
public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
