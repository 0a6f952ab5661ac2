package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Button content for a fixed label index, like SwitchLambda; variant is kept but draws the same.
 */
public final class CaseLambda implements Function3 {
    public final int index;
    public final byte variant;

    public CaseLambda(int index, byte variant) {
        this.index = index;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return new ButtonLabelContent(index).invoke(scope, composer, changed);
    }
}
