package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Kotlin's first (null for a missing list), toList and joinToString.
public final class CollectionUtils {
    /**
     * Null list gives null, not Kotlin's failure; empty still throws.
     */
    public static Object first(List items) {
        return items == null ? null : CollectionsKt.first(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return ListOps.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
