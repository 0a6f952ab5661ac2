package unnamed;

import kotlin.coroutines.CoroutineContext;

// A launched coroutine (kotlinx StandaloneCoroutine).
public final class StandaloneJob extends CoroutineBase {
    public final boolean active;

    public StandaloneJob(CoroutineContext context, boolean active) {
        super(context);
        this.active = active;
    }
}
