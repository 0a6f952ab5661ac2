package unnamed;

import kotlin.ResultKt;

// Kotlin's Result.throwOnFailure (rethrows the failure a coroutine was resumed with) and
// createFailure.
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // The failed value a coroutine is resumed with.
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
