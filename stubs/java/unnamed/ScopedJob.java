package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.TimeoutCancellationException;

// kotlinx ScopeCoroutine as runCoroutineBlock drives it: the job a scoped block completes,
// with its completion steps; state is its job state (JobStateFields.STATE).
public abstract class ScopedJob implements Continuation<Object> {
    public volatile Object state;

    public abstract Object tryMakeCompleting(Object state, Object proposedUpdate);

    public abstract Object makeCompletingOnce(Object proposedUpdate);

    public abstract void afterCompletion(Object state);

    public abstract void afterCompletionUndispatched();

    // The coroutine a timeout was raised for.
    public static Object ownerOf(TimeoutCancellationException timeout) {
        return timeout.coroutine;
    }
}
