package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the location button section with the arguments it was first called with.
 */
public final class ScreenRestartBlock implements Function2 {
    public final Function0 enabledProvider;
    public final Function1 resultCallback;
    public final Function2 action;
    public final int changed;
    public final int kind;

    public ScreenRestartBlock(Function0 enabledProvider, Function1 resultCallback, Function2 action, int changed,
            int kind) {
        this.enabledProvider = enabledProvider;
        this.resultCallback = resultCallback;
        this.action = action;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 forces the body to run again.
        AppHelpers.launchButtonSection(enabledProvider, resultCallback, action, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
