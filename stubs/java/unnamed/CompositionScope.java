package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for the scope of rememberCoroutineScope: the composition's main-thread context.
public final class CompositionScope implements CoroutineScope {
    public final CoroutineContext context;

    public CompositionScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
