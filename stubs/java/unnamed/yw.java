package unnamed;

import kotlin.coroutines.CoroutineContext;

// Kotlin's CoroutineContext.Key under its short name.
public interface yw extends CoroutineContext.Key {
}
