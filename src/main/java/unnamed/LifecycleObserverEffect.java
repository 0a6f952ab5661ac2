package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Effect of the location button: while it is in the composition, a stop of the lifecycle cancels
 * a running location fetch and clears the launching flag.
 */
public final class LifecycleObserverEffect implements Function1 {
    public final Lifecycle lifecycle;
    public final MutableState launching;
    public final MutableState pendingJob;
    public final MutableState resultState;
    public final int kind;

    public LifecycleObserverEffect(Lifecycle lifecycle, MutableState launching, MutableState pendingJob,
            MutableState resultState, int kind) {
        this.lifecycle = lifecycle;
        this.launching = launching;
        this.pendingJob = pendingJob;
        this.resultState = resultState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object effectScope) {
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
                if (event != LifecycleEvent.ON_STOP) {
                    return;
                }
                Job job = (Job) pendingJob.getValue();
                pendingJob.setValue(null);
                if (job != null && job.isActive()) {
                    job.cancel(null);
                    ((Function1) resultState.getValue()).invoke(Boolean.FALSE);
                }
                launching.setValue(Boolean.FALSE);
            }
        };
        lifecycle.addObserver(observer);
        // Leaving the composition removes the observer again.
        return (DisposableHandle) () -> lifecycle.remove(observer);
    }
}
