package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

// Kotlin's listOfNotNull(vararg).
public final class ArrayUtils {
    public static List listOf(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
