package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for androidx LifecycleCoroutineScopeImpl as MainActivity builds it (the same object as LifecycleCoroutineScopeImpl).
public final class LifecycleScope extends LifecycleCoroutineScopeImpl {
    public LifecycleScope(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        super(lifecycle, coroutineContext);
    }
}
