package unnamed;

import kotlin.Unit;

/**
 * Callback that writes its argument into state.
 */
public final class StateSetter implements me0 {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object g(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
