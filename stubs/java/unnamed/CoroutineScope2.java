package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

// A kotlinx CoroutineScope over a fixed context (what CoroutineScope(context) gives).
public final class CoroutineScope2 implements CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScope2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public CoroutineContext scopeContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
