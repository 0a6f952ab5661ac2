/*
 * Base for a coroutine context element identified by the key given at construction. Subclasses get
 * the standard single-element behaviour for lookup, combining and key removal from the Kotlin
 * default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key otherKey) {
        return CoroutineContext.Element.DefaultImpls.get(this, otherKey);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // An element is a context of exactly one item, so fold applies the operation once, to the
        // initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key otherKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, otherKey);
    }
}
