package unnamed;

// Stand-in for concurrent-futures' listener node; b marks a list that takes no more listeners.
public final class l0 {
    public static final l0 b = new l0();
}
