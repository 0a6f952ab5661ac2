package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Combinable;
import unnamed.Shape;

// Stand-in for Compose's BackgroundElement: a modifier element filling a shape with a packed colour.
public final class BackgroundElement implements Combinable {
    public final long color;
    public final Shape shape;

    public BackgroundElement(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }

    // A single element folds as itself.
    @Override
    public Object apply(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
