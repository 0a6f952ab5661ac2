package unnamed;

import kotlin.coroutines.CoroutineContext;

// kotlinx CoroutineExceptionHandler as a typed Element: kotlinx's handleException(context, e) goes
// to the typed handleException(Context2, e).
public interface CoroutineExceptionHandler extends Element, kotlinx.coroutines.CoroutineExceptionHandler {
    void handleException(Context2 context, Throwable exception) throws Throwable;

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        try {
            handleException(Context2.of(context), exception);
        } catch (Throwable thrown) {
            throw CoroutineExceptionHandler.<RuntimeException>rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
