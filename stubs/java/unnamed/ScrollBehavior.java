package unnamed;

import kotlin.coroutines.CoroutineContext;

// KEY: the key of kotlinx's CoroutineExceptionHandler as a Key2. s and ALIGNMENT: Compose's
// Alignment.Start.
public final class ScrollBehavior {
    public static final Key2 KEY = new Key2() {
        @Override
        public CoroutineContext.Key real() {
            return kotlinx.coroutines.CoroutineExceptionHandler.Key;
        }
    };

    public static final Object s = "Alignment.Start";

    public static final Object ALIGNMENT = s;
}
