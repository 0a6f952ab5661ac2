package unnamed;

import kotlin.coroutines.CoroutineContext;

// Kotlin's CoroutineContext under its short name: k = plus, m = get, q = fold, t = minusKey.
public interface zw extends CoroutineContext {
    static zw of(CoroutineContext context) {
        return context instanceof zw ? (zw) context : new Context2.View(context);
    }

    default zw k(zw other) {
        return of(plus(other));
    }

    default CoroutineContext.Element m(yw key) {
        return get(key);
    }

    default Object q(qe0 operation, Object initial) {
        return fold(initial, operation);
    }

    default zw t(yw key) {
        return of(minusKey(key));
    }
}
