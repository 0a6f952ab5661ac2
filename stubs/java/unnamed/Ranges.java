package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScopeKt;

// Kotlin's coerceIn, kotlinx's CoroutineScope(context) and coroutineScope { }; toArgb is Compose's
// Color.toArgb (the ARGB word sits in the upper 32 bits of a packed sRGB colour).
public final class Ranges {
    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static ContextScope scopeOf(CoroutineContext context) {
        return MathUtils.createScope(context);
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
