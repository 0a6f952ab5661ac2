package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// The completion of a sequence-builder coroutine: nextStep is the step to resume next, cleared
// when the builder ends.
public final class LazyIterator implements Continuation<Object> {
    public Continuation<Object> nextStep;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        nextStep = null;
    }
}
