package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

// kotlinx Dispatchers.Default.
public final class DispatcherDefaults {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
}
