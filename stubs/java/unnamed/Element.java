package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

// Kotlin's CoroutineContext.Element under another name, with the typed short forms (Key2, Context2,
// fold(operation, initial)) its implementations give; the served calls follow kotlin's element
// rules (a single element matches only its own key).
public interface Element extends CoroutineContext.Element, Context2 {
    @Override
    Key2 getKey();

    Context2 plus(Context2 context);

    CoroutineContext get(Key2 key);

    CoroutineContext minusKey(Key2 key);

    Object fold(Function2 operation, Object initial);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return Key2.same(getKey(), key) ? (E) this : null;
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return Key2.same(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }
}
