package unnamed;

import java.util.Collection;

// Kotlin's collectionSizeOrDefault(10).
public final class CollectionSizes {
    public static int sizeOrDefault(Object items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int sizeOf(Object items) {
        return sizeOrDefault(items);
    }
}
