package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Frame of AddressUtils.reverseGeocode while the lookup is away: label 1 means waiting for the
 * lookup. When the lookup answers, the caller gets the address text; a failure gives null, and a
 * cancellation passes on.
 */
public final class ReverseGeocodeContinuation implements Continuation<Object> {
    public Object result;
    public int label;
    private final Continuation<Object> completion;

    public ReverseGeocodeContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome;
        if (value instanceof Result.Failure) {
            Throwable failure = ((Result.Failure) value).exception;
            outcome = failure instanceof CancellationException ? value : null;
        } else {
            outcome = value instanceof String ? value : null;
        }
        this.completion.resumeWith(outcome);
    }
}
