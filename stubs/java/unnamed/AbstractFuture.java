package unnamed;

// Stand-in for concurrent-futures' AbstractFuture: its value, listeners and waiters.
public class AbstractFuture {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;
}
