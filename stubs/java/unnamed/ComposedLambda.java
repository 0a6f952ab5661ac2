package unnamed;

import kotlin.jvm.functions.Function3;

// Stand-in for Compose's composed{} factory of an indication that is not a node factory (kind 1).
// Such indications draw nothing here, so the factory gives back the modifier it is applied to.
public final class ComposedLambda implements Function3 {
    public final int kind;
    public final Indication indication;
    public final InteractionSource interactionSource;

    public ComposedLambda(int kind, Indication indication, InteractionSource interactionSource) {
        this.kind = kind;
        this.indication = indication;
        this.interactionSource = interactionSource;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}
