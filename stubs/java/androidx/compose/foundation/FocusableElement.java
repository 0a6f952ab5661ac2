package androidx.compose.foundation;

import unnamed.Combinable;
import unnamed.CoroutineScopeHolder;
import unnamed.InteractionSource;
import unnamed.SuspendFunction;

// Stand-in for Compose's FocusableElement: a modifier element that makes a node focusable.
public final class FocusableElement implements Combinable {
    public final InteractionSource interactionSource;

    public FocusableElement(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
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
