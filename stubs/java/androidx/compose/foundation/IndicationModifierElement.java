/*
 * It only holds its arguments and creates no node, so nothing is drawn, unlike Compose.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Combinable;
import unnamed.InteractionSource;
import unnamed.NodeIndication;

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
    public Object apply(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
