package unnamed;

// Stand-in for a three-constant enum read only through its switch map.
public enum y12 {
    FIRST,
    SECOND,
    THIRD
}
