package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

// kotlinx Dispatchers.IO.
public final class BackgroundDispatcher {
    public static final CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();
}
