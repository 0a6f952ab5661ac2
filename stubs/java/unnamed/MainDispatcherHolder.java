package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

// kotlinx Dispatchers.Main, read as dispatcher.immediate.
public final class MainDispatcherHolder {
    public static final MainDispatcherHolder dispatcher = new MainDispatcherHolder(kotlinx.coroutines.Dispatchers.getMain());

    public final MainCoroutineDispatcher main;
    public final CoroutineDispatcher immediate;

    public MainDispatcherHolder(MainCoroutineDispatcher main) {
        this.main = main;
        this.immediate = main.getImmediate();
    }
}
