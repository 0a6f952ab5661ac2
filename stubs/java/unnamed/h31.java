package unnamed;

import kotlin.coroutines.CoroutineContext;

// Kotlin's default element operations for xw (J = plus, A = get, E = minusKey); b is Compose's
// Arrangement.Top; instances are tasks run by j().
public abstract class h31 {
    public static final Object b = LayoutUtils.TOP_ARRANGEMENT;

    public abstract void j();

    public static zw J(xw element, zw context) {
        return zw.of(CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    public static xw A(xw element, yw key) {
        return (xw) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static zw E(xw element, yw key) {
        return zw.of(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }
}
