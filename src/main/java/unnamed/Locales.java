package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The UI language: written at start by MainActivity, sent as Accept-Language by FetchJsonCoroutine. */
public final class Locales {
    // A bare language code such as "en" or "de".
    public static String currentLanguage = "en";
    // Languages the app may be switched to.
    public static final Set<String> supported = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("en", "de")));

    private Locales() {
    }
}
