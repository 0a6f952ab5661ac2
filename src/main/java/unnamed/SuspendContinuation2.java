/*
 * Keeps a suspended call's saved locals (action, collector, iterator, source) and its step label
 * between suspensions. Each resume stores the result here and calls SuspendSteps.resume with this
 * object as its only non-null argument.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Function2 action;
    public FlowCollector collector;
    public Iterator iterator;
    public Function1 source;
    public Object value;
    public int label;

    public SuspendContinuation2(Continuation<Object> continuation) {
        super(continuation);
    }

    // Stores the result, marks the call as resumed and re-enters the suspended function.
    @Override
    protected final Object invokeSuspend(Object result) {
        this.value = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002 and
        // the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return SuspendSteps.resume(null, null, null, this);
    }
}
