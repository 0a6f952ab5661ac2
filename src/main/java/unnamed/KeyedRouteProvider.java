/*
 * Route provider that ignores the route id and returns the delegate composer's entries. It also
 * acts as a single context element under the shared KEY sentinel. plus, minusKey and get go
 * through ElementHelper, and fold applies the operation exactly once to the initial value and this
 * element.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class KeyedRouteProvider implements RouteProvider, Element {
    public static final Sentinel KEY = new Sentinel(23);
    public final Composer delegate;

    public KeyedRouteProvider(Composer entries) {
        this.delegate = entries;
    }

    @Override
    public final List provide(Integer routeId) {
        return this.delegate.getEntries();
    }

    @Override
    public final Key2 getKey() {
        return KEY;
    }

    @Override
    public final Context2 plus(Context2 context) {
        return ElementHelper.plusOf(this, context);
    }

    @Override
    public final Context2 minusKey(Key2 key) {
        return ElementHelper.minusKeyOf(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Context2 get(Key2 key) {
        return ElementHelper.getOf(this, key);
    }
}
