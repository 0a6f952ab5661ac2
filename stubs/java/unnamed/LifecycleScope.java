package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for androidx LifecycleCoroutineScopeImpl as MainActivity builds it.
public final class LifecycleScope extends LifecycleCoroutineScopeImpl {
    public LifecycleScope(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        super(lifecycle, coroutineContext);
    }
}
