package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

// The waiting request as the transport sees it: a kotlinx CancellableContinuation, resumed once
// with the response or, given an ExceptionResult, with its failure.
public final class RequestJob {
    public final CancellableContinuation<Object> continuation;

    public RequestJob(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    public boolean isActive() {
        return continuation.isActive();
    }

    public void resume(Object value) {
        if (value instanceof ExceptionResult) {
            continuation.resumeWith(ResultKt.createFailure(((ExceptionResult) value).exception));
        } else {
            continuation.resumeWith(value);
        }
    }
}
