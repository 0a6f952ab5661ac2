package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

// A launched kotlinx Job, with the calls the service and effects make on it.
public interface Job {
    boolean isActive();

    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);
}
