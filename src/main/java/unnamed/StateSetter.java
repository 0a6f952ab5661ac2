package unnamed;

import kotlin.Unit;

/**
 * Callback that writes its argument into state.
 */
public final class StateSetter implements me0 {
    public final h71 state;
    public final int kind;

    public StateSetter(h71 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object g(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
