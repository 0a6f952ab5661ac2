package unnamed;

import kotlin.jvm.functions.Function1;

// Kotlin's Function1 under another name; submit(x) is the same call as invoke(x).
public interface CoroutineScopeHolder extends Function1<Object, Object> {
    default Object submit(Object value) {
        return invoke(value);
    }
}
