package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// A kotlinx CoroutineDispatcher under another name: every dispatch goes to the served dispatcher
// it wraps.
public final class Dispatcher2 extends CoroutineDispatcher {
    public final CoroutineDispatcher target;

    public Dispatcher2(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }

    @Override
    public String toString() {
        return target.toString();
    }
}
