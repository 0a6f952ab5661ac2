package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Button content for a fixed label index; draws what ButtonLabelContent draws for that index.
 */
public final class SwitchLambda implements Function3 {
    public final int index;

    public SwitchLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return new ButtonLabelContent(index).invoke(scope, composer, changed);
    }
}
