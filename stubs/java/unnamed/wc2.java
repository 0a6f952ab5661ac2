package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;

// Kotlin's listOf(x) (P), listOf(vararg) (Q) and AbstractList.checkRangeIndexes (x).
public final class wc2 {
    public static List P(Object item) {
        return Collections.singletonList(item);
    }

    public static List Q(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static void x(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
