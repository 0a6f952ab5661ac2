package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Adapter over kotlin's SuspendLambda: n(completion, value) builds the running copy (create) and
// p(result) is the body (invokeSuspend), so the lambda can be launched by kotlinx as it is.
public abstract class x42 extends SuspendLambda {
    public x42(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation n(Continuation completion, Object value);

    public abstract Object p(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return n(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }
}
