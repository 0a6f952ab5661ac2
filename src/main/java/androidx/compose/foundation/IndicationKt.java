/*
 * Holds the composition local for indication and turns an indication into a modifier. Null gives
 * the empty modifier, and a NodeIndication becomes an IndicationModifierElement. Any other
 * indication is wrapped in a composed modifier (ComposedLambda kind 1 with the indication and
 * source), so it is resolved during composition.
 */
package androidx.compose.foundation;

import unnamed.Combinable;
import unnamed.ComposeModifier;
import unnamed.ComposedLambda;
import unnamed.DefaultValueProvider;
import unnamed.Indication;
import unnamed.InteractionSource;
import unnamed.LocalProvider;
import unnamed.NodeIndication;
import unnamed.RequestFactory;

public abstract class IndicationKt {
    public static final LocalProvider LocalIndication;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(7);
        // LocalIndication is built once, at class initialisation, around that default provider.
        LocalIndication = new LocalProvider(defaultValueProvider);
    }

    public static final Combinable indication(InteractionSource interactionSource, Indication indication) {
        Combinable composeModifier;
        if (indication != null) {
            if (indication instanceof NodeIndication) {
                composeModifier = new IndicationModifierElement(interactionSource, (NodeIndication) indication);
            } else {
                composeModifier = RequestFactory.composed(ComposeModifier.Companion, new ComposedLambda(1, indication, interactionSource));
            }
        } else {
            composeModifier = ComposeModifier.Companion;
        }
        return composeModifier;
    }
}
