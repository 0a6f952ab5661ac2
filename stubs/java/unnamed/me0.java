package unnamed;

import kotlin.jvm.functions.Function1;

// Kotlin's Function1 under its short name: g(x) is the body, invoke(x) calls it.
public interface me0 extends Function1<Object, Object> {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
