package unnamed;

import kotlin.coroutines.CoroutineContext;

// A coroutine launched lazily with its block (kotlinx LazyStandaloneCoroutine).
public final class LazyJob extends CoroutineBase {
    public final Object block;

    public LazyJob(CoroutineContext context, Object block) {
        super(context);
        this.block = block;
    }
}
