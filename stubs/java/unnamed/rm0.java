package unnamed;

// Stand-in for a four-constant enum read only through its switch map.
public enum rm0 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
