package unnamed;

import kotlin.Unit;

/**
 * Recomposes the location button section with the arguments it was first called with.
 */
public final class ScreenRestartBlock implements qe0 {
    public final NoArgCallback enabledProvider;
    public final ValueCallback resultCallback;
    public final SuspendFunction action;
    public final int changed;
    public final int kind;

    public ScreenRestartBlock(NoArgCallback enabledProvider, ValueCallback resultCallback, SuspendFunction action, int changed,
            int kind) {
        this.enabledProvider = enabledProvider;
        this.resultCallback = resultCallback;
        this.action = action;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        // Bit 0 forces the body to run again.
        AppHelpers.launchButtonSection(enabledProvider, resultCallback, action, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
