package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector owner;

    public SuspendContinuation(FlowCollector owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the top bit of label, keeping its lower bits, before re-entering
     * owner.emit with this continuation.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
