package unnamed;

import kotlin.coroutines.CoroutineContext;

// CoroutineContext.plus as a static call.
public final class ContextCombiner {
    public static Context2 combine(CoroutineContext first, CoroutineContext second) {
        return Context2.of(first.plus(second));
    }
}
