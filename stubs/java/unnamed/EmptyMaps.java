package unnamed;

// Stand-in for androidx collection's empty IntObjectMap.
public final class EmptyMaps {
    public static final IntKeyedMap EMPTY_INT_MAP = new IntKeyedMap(0);

    private EmptyMaps() {
    }
}
