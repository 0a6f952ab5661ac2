package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

// Kotlin's listOf(vararg), nulls kept.
public final class CollectionUtilsKt {
    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }
}
