package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final o30 owner;

    public SuspendContinuation(o30 owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the top bit of label, keeping its lower bits, before re-entering
     * owner.k with this continuation.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.k(null, this);
    }
}
