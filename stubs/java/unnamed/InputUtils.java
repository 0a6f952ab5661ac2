package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in for Compose's awaitFirstDown. No pointer input reaches these stand-ins, so the wait
// suspends until the caller is cancelled.
public final class InputUtils {
    private InputUtils() {
    }

    public static Object awaitChange(DensityDelegate scope, boolean requireUnconsumed, EventPass pass, Object continuation) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
