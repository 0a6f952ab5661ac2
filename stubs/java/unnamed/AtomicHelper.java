package unnamed;

// Stand-in for concurrent-futures' AtomicHelper: the compare-and-set steps of AbstractFuture,
// written by SynchronizedHelper.
public abstract class AtomicHelper {
    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract boolean casListeners(AbstractFuture future, FutureListener expect);

    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture future, FutureWaiter expect, FutureWaiter update);
}
