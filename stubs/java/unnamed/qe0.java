package unnamed;

import kotlin.jvm.functions.Function2;

// Kotlin's Function2 under its short name: f(a, b) is the body, invoke(a, b) calls it.
public interface qe0 extends Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
