package unnamed;

// kotlinx AbstractSharedFlowSlot: a pool item is taken by tryAllocate and given back by free, which
// hands out the waiters to resume.
public abstract class PoolItem {
    public abstract boolean tryAllocate(ObjectPool pool);

    public abstract Waiter[] free(ObjectPool pool);
}
