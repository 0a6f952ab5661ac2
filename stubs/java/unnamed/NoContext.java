package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Kotlin's EmptyCoroutineContext under another name.
public final class NoContext {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
