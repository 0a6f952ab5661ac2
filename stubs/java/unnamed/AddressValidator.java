package unnamed;

import kotlin.text.StringsKt;

// Kotlin's CharSequence.contains(other).
public final class AddressValidator {
    public static boolean contains(String text, String part) {
        return StringsKt.contains(text, part, false);
    }
}
