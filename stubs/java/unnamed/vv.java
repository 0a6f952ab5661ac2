package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Adapter over kotlin's ContinuationImpl (the frame of a suspend function): p(result) is its
// resume body (invokeSuspend).
public abstract class vv extends ContinuationImpl {
    public vv(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object p(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }
}
