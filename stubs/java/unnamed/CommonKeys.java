package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

// The context key of kotlin's ContinuationInterceptor; START_ALIGNMENT is Compose's Alignment.Start.
public final class CommonKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> INTERCEPTOR_KEY = ContinuationInterceptor.Key;

    public static final Object START_ALIGNMENT = Alignment.Start;
}
