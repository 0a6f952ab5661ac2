package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Stand-in for emoji2's EmojiCompat: state 0 loading, 1 loaded, 2 failed. The platform fonts draw
// emoji here, so it is loaded from the start and callbacks are only posted, never queued.
public final class EmojiFontLoader {
    private static EmojiFontLoader instance;

    public final Object lock = new ReentrantReadWriteLock();
    public int state = 1;
    public final ArrayList<LoadCallback> callbacks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized EmojiFontLoader get() {
        if (instance == null) {
            instance = new EmojiFontLoader();
        }
        return instance;
    }

    public int loadState() {
        return state;
    }
}
