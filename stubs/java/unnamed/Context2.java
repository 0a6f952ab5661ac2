package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Kotlin's CoroutineContext under another name. Context2.of gives a served context this type;
// rootNode() belongs to the semantics-owner role of the name, which no coroutine context plays.
public interface Context2 extends CoroutineContext {
    static Context2 of(CoroutineContext context) {
        return context instanceof Context2 ? (Context2) context : new View(context);
    }

    default NodeWrapper rootNode() {
        throw new UnsupportedOperationException("A coroutine context has no semantics root");
    }

    // A served context seen through the short names; every call goes to it.
    final class View implements Context2 {
        public final CoroutineContext context;

        public View(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof View ? context.equals(((View) other).context) : context.equals(other);
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
