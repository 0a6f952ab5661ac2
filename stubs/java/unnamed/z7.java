package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// kotlinx launch under its short name (E), with Kotlin's default mask.
public final class z7 {
    public static Job E(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return WithContextHelper.start(scope, context, start, block, mask);
    }
}
