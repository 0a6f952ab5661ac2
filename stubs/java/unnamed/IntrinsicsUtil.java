package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

// Kotlin's coerceIn and createCoroutineUnintercepted(receiver, completion).
public final class IntrinsicsUtil {
    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /**
     * Takes the completion first, unlike Kotlin's, where the block is the receiver of the call.
     */
    public static Continuation createCoroutine(Continuation completion, Object receiver, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
