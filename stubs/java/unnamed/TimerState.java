package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in for Compose's pointer-wait timeout state: the waiting continuation, if any.
public final class TimerState {
    public Continuation<Object> continuation;
}
