package unnamed;

// Kotlin's collectionSizeOrDefault(10) under its short name.
public final class aq {
    public static int Z(Iterable items) {
        return CollectionSizes.sizeOrDefault(items);
    }
}
