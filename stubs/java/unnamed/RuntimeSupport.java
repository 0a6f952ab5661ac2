package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

// Compose's Dp vector converter and Kotlin's ensureActive.
public final class RuntimeSupport {
    public static final Object dpConverter = "Dp.VectorConverter";

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
