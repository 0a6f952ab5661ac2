package unnamed;

import kotlin.jvm.functions.Function1;

// Kotlin's joinToString.
public final class CollectionHelpers {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return ListOps.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
