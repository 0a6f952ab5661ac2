package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

// Kotlin's setOf(vararg) (insertion-ordered).
public final class SetFactory {
    public static <T> Set<T> setOf(T[] items) {
        return ArraysKt.toSet(items);
    }

    public static Set<String> stringSetOf(String... items) {
        return ArraysKt.toSet(items);
    }
}
