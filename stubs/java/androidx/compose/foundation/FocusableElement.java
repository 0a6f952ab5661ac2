package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Combinable;
import unnamed.InteractionSource;

// Stand-in for Compose's FocusableElement: a modifier element that makes a node focusable.
public final class FocusableElement implements Combinable {
    public final InteractionSource interactionSource;

    public FocusableElement(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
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
