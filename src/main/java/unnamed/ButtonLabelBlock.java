package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Label of the location button: use_location, or locating while either flag is set. Draws what
 * ComposeLambda kind 0 draws.
 */
public final class ButtonLabelBlock implements Function3 {
    public final int kind;
    public final Object processing;
    public final Object launching;

    public ButtonLabelBlock(int kind, Object processing, Object launching) {
        this.kind = kind;
        this.processing = processing;
        this.launching = launching;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return new ComposeLambda(kind, processing, launching).invoke(scope, composer, changed);
    }
}
