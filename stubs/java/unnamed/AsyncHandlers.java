package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stand-in for androidx HandlerCompat.createAsync: a handler whose messages skip sync barriers.
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
