package unnamed;

import kotlin.jvm.functions.Function3;

// Kotlin's Function3 under its short name: c(a, b, c) is the body, invoke calls it.
public interface re0 extends Function3<Object, Object, Object, Object> {
    Object c(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(first, second, third);
    }
}
