package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for the scope of rememberCoroutineScope: the composition's main-thread context.
public final class CompositionScope implements ix {
    public final CoroutineContext context;

    public CompositionScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
