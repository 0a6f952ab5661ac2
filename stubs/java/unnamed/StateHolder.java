package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in for Compose's ScrollableState: progress flag, scroll with a priority, and raw deltas.
public interface StateHolder {
    boolean isInProgress();

    Object run(Priority priority, SuspendBlock block, Continuation continuation);

    float applyDelta(float delta);

    // Scrolls by a raw delta outside any scroll block; returns the part consumed
    default float dispatchDelta(float delta) {
        return applyDelta(delta);
    }
}
