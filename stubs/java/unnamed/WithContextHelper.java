package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// kotlinx launch with Kotlin's default mask (bit 1: no extra context, bit 2: default start).
// sameModel and formatModel are Compose's ColorModel equality and name.
public final class WithContextHelper {
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return new LaunchedJob(start(scope, context, start, block, mask));
    }

    static kotlinx.coroutines.Job start(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, (Function2) block);
    }

    public static boolean sameModel(long model, long other) {
        return model == other;
    }

    // The model packs its component count above its id: Rgb 0, Xyz 1, Lab 2, Cmyk 3.
    public static String formatModel(long model) {
        if (model == (3L << 32)) {
            return "Rgb";
        } else if (model == ((3L << 32) | 1L)) {
            return "Xyz";
        } else if (model == ((3L << 32) | 2L)) {
            return "Lab";
        } else if (model == ((4L << 32) | 3L)) {
            return "Cmyk";
        }
        return "Unknown";
    }
}
