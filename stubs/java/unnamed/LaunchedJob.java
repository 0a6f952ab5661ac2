package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

// The kotlinx Job that a launch returned; every call goes to it.
public final class LaunchedJob implements Job {
    public final kotlinx.coroutines.Job job;

    public LaunchedJob(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(handler);
    }
}
