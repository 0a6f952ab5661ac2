package unnamed;

import kotlin.coroutines.CoroutineContext;

// The key of kotlinx's CoroutineExceptionHandler as a Key2.
public final class ExceptionHandlerKey {
    public static final Key2 KEY = new Key2() {
        @Override
        public CoroutineContext.Key real() {
            return kotlinx.coroutines.CoroutineExceptionHandler.Key;
        }
    };
}
