package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in for Compose's text-selection pointer handling: waiting for the first event, and the
// mouse (route) and touch (location) selection gestures.
public final class ResultUtils {
    private ResultUtils() {
    }

    // No pointer input reaches these stand-ins, so the wait suspends until the caller is cancelled.
    public static Object resolve(DensityDelegate scope, Object continuation) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static boolean hasItems(ResultList event) {
        return !event.getItems().isEmpty();
    }

    // The gestures select nothing here and finish at once.
    public static Object applyRoute(DensityDelegate scope, ContextHolder observer, Object session, ResultList event, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object applyLocation(DensityDelegate scope, LocationSource observer, ResultList event, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
