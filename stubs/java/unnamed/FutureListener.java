package unnamed;

// Stand-in for concurrent-futures' listener node; TOMBSTONE marks a list that takes no more
// listeners.
public final class FutureListener {
    public static final FutureListener TOMBSTONE = new FutureListener();
}
