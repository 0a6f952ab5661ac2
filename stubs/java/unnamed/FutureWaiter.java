package unnamed;

// Stand-in for concurrent-futures' waiter node: its thread and the next waiter.
public final class FutureWaiter {
    public volatile Thread thread;
    public volatile FutureWaiter next;
}
