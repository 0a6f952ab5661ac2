/*
 * Provides AbstractFuture's atomic operations by locking the future itself, so the three swaps on
 * one future exclude one another. The two waiter puts are plain field writes taken without any
 * lock.
 */
package unnamed;

/**
 * Compare-and-set on AbstractFuture fields done under the future's monitor. Each one compares by
 * identity and returns false, leaving the field as it was, on a mismatch.
 */
public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(AbstractFuture future, FutureListener expect) {
        // A matching listener list is always replaced by FutureListener.TOMBSTONE, since this swap
        // takes no update value.
        FutureListener update = FutureListener.TOMBSTONE;
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        synchronized (future) {
            // The value is compared with != (identity), so an equal but distinct expected object
            // counts as a mismatch and nothing is written.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, FutureWaiter expect, FutureWaiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
