package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Kotlin's default element operations (plus, get, minusKey) for the typed Element; ARRANGEMENT is
// Compose's Arrangement.Top.
public final class ElementSupport {
    public static final Object ARRANGEMENT = LayoutUtils.TOP_ARRANGEMENT;

    public static Context2 plus(Element element, Context2 context) {
        return Context2.of(CoroutineContext.DefaultImpls.plus(element, context));
    }

    public static Element get(Element element, Key2 key) {
        return Key2.same(element.getKey(), key) ? element : null;
    }

    public static Context2 minusKey(Element element, Key2 key) {
        return Key2.same(element.getKey(), key) ? Context2.of(EmptyCoroutineContext.INSTANCE) : element;
    }
}
