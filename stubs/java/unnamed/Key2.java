package unnamed;

import kotlin.coroutines.CoroutineContext;

// Kotlin's CoroutineContext.Key under another name. real() is the served key it stands for (itself
// unless it stands for one of kotlinx's keys).
public interface Key2 extends CoroutineContext.Key {
    default CoroutineContext.Key real() {
        return this;
    }

    static boolean same(CoroutineContext.Key own, CoroutineContext.Key asked) {
        if (own == asked || own.equals(asked)) {
            return true;
        }
        return own instanceof Key2 && ((Key2) own).real() == (asked instanceof Key2 ? ((Key2) asked).real() : asked);
    }
}
