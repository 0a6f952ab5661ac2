package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for androidx LifecycleCoroutineScopeImpl as MainActivity builds it (the same object as av0).
public final class LifecycleScope extends av0 {
    public LifecycleScope(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        super(lifecycle, coroutineContext);
    }
}
