package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// kotlinx SubscriptionCountStateFlow: the number of items in use, published on a kotlinx
// MutableSharedFlow (flow) that replays the latest count.
public final class CountFlow {
    public final MutableSharedFlow<Object> flow;
    public int value;

    public CountFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    public synchronized boolean emit(int count) {
        value = count;
        return flow.tryEmit(count);
    }

    public synchronized boolean increment(int delta) {
        return emit(value + delta);
    }
}
