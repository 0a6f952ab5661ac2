package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

// Stand-in for androidx LifecycleCoroutineScopeImpl: a coroutine scope bound to a lifecycle. Added
// as an observer, it cancels its job and leaves once the lifecycle is destroyed.
public class LifecycleCoroutineScopeImpl implements CoroutineScope, LifecycleEventObserver {
    public final LifecycleRegistry lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleCoroutineScopeImpl(LifecycleRegistry lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            JobKt.cancel(coroutineContext, (CancellationException) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.remove(this);
            JobKt.cancel(coroutineContext, (CancellationException) null);
        }
    }
}
