package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Kotlin's contains (c0) and minOrNull (n0).
public final class zp {
    public static boolean c0(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    public static Object n0(List items) {
        Comparable min = null;
        for (Object item : items) {
            if (min == null || ((Comparable) item).compareTo(min) < 0) {
                min = (Comparable) item;
            }
        }
        return min;
    }
}
