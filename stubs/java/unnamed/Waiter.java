package unnamed;

import kotlin.coroutines.Continuation;

// A continuation waiting for a free pool item; resume(value) resumes it with that value.
public interface Waiter extends Continuation<Object> {
    default void resume(Object value) {
        resumeWith(value);
    }
}
