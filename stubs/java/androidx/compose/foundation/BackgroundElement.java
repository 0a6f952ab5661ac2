package androidx.compose.foundation;

import unnamed.Combinable;
import unnamed.CoroutineScopeHolder;
import unnamed.Shape;
import unnamed.SuspendFunction;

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
    public Object apply(SuspendFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(CoroutineScopeHolder predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
