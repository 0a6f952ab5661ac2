package androidx.compose.foundation;

import unnamed.Combinable;
import unnamed.CoroutineScopeHolder;
import unnamed.InteractionSource;
import unnamed.NodeIndication;
import unnamed.SuspendFunction;

// Stand-in for Compose's IndicationModifierElement: draws an indication for an interaction source.
public final class IndicationModifierElement implements Combinable {
    public final InteractionSource interactionSource;
    public final NodeIndication indication;

    public IndicationModifierElement(InteractionSource interactionSource, NodeIndication indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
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
