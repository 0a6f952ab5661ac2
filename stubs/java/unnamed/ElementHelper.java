package unnamed;

// Kotlin's default element operations under the names KeyedRouteProvider uses.
public final class ElementHelper {
    public static Context2 plusOf(Element element, Context2 context) {
        return ElementSupport.plus(element, context);
    }

    public static Element getOf(Element element, Key2 key) {
        return ElementSupport.get(element, key);
    }

    public static Context2 minusKeyOf(Element element, Key2 key) {
        return ElementSupport.minusKey(element, key);
    }
}
