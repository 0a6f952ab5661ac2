/*
 * Thread-safe pool of reusable items. acquire lazily creates or grows the slot array, then scans
 * circularly from nextIndex for an item that accepts allocation. release gives an item back and
 * resumes any waiters the item hands over. Slot bookkeeping happens under the pool's lock, while
 * resuming waiters and updating the optional in-use counter flow happen after the lock is left.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ObjectPool {
    /**
     * Created lazily by createItems. Slots may stay null until acquire first visits them.
     */
    public PoolItem[] items;
    /**
     * Number of items currently acquired and not yet released.
     */
    public int count;
    /**
     * Slot where the next scan starts. It is reset to 0 whenever the pool becomes empty.
     */
    public int nextIndex;

    public CountFlow flow;

    public abstract PoolItem createItem();

    public abstract PoolItem[] createItems();

    public final PoolItem acquire() {
        PoolItem item;
        CountFlow flow;
        synchronized(this) {
            PoolItem[] items = this.items;
            if (items == null) {
                items = createItems();
                this.items = items;
            } else if (count >= items.length) {
                // Doubling once every slot is taken adds null slots. For example, 4 items all in
                // use become 8 slots, with slots 4 to 7 empty.
                items = Arrays.copyOf(items, items.length * 2);
                this.items = items;
            }

            // Find the first item that can be allocated, starting from nextIndex.
            int i = nextIndex;
            while (true) {
                item = items[i];
                if (item == null) {
                    item = createItem();
                    items[i] = item;
                }

                if (++i >= items.length) {
                    i = 0;
                }

                // nextIndex is set to the slot after the chosen one, already wrapped to 0 at the
                // end, so the next scan starts past it.
                if (item.tryAllocate(this)) {
                    nextIndex = i;
                    count = count + 1;
                    // The flow reference is read under the lock but incremented outside it.
                    flow = this.flow;
                    break;
                }
            }
        }

        // Report one more item in use.
        if (flow != null) {
            flow.increment(1);
        }

        return item;
    }

    public final void release(PoolItem item) {
        CountFlow flow;
        Waiter[] continuations;
        synchronized(this) {
            count = count - 1;
            flow = this.flow;
            if (count == 0) {
                nextIndex = 0;
            }

            // free returns the waiters to wake, and they are resumed only after the lock is left.
            continuations = item.free(this);
        }

        for (Waiter continuation : continuations) {
            if (continuation != null) {
                continuation.resume(Unit.INSTANCE);
            }
        }

        // Report one fewer item in use.
        if (flow != null) {
            flow.increment(-1);
        }
    }

    public final CountFlow getFlow() {
        CountFlow flow;
        synchronized(this) {
            flow = this.flow;
            if (flow == null) {
                // A new flow is seeded with the current count inside the lock, so later increments
                // build on an accurate starting value.
                flow = new CountFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                flow.emit(count);
                this.flow = flow;
            }
        }
        return flow;
    }
}
