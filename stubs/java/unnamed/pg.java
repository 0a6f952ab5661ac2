package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

// Kotlin's listOf(vararg) (h0) and filterNotNull (c0).
public final class pg {
    public static List h0(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List c0(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
