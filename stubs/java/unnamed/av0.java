package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

// Stand-in for androidx LifecycleCoroutineScopeImpl: a coroutine scope bound to lifecycle f. Added
// as an observer, it cancels its job and leaves once the lifecycle is destroyed.
public class av0 implements ix, fv0 {
    public final iv0 f;
    public final CoroutineContext coroutineContext;

    public av0(iv0 lifecycle, CoroutineContext coroutineContext) {
        this.f = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.d == LifecycleState.DESTROYED) {
            JobKt.cancel(coroutineContext, (CancellationException) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public final void onStateChanged(gv0 source, yu0 event) {
        if (f.d.compareTo(LifecycleState.DESTROYED) <= 0) {
            f.remove(this);
            JobKt.cancel(coroutineContext, (CancellationException) null);
        }
    }
}
