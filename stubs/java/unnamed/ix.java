package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

// kotlinx CoroutineScope under its short name; f() is its coroutine context. An implementation
// gives either one, and the other reads it.
public interface ix extends CoroutineScope {
    default zw f() {
        return zw.of(getCoroutineContext());
    }

    @Override
    default CoroutineContext getCoroutineContext() {
        return f();
    }
}
