package unnamed;

import java.util.List;

// Stand-in for emoji2's callback dispatcher: tells each callback the load ended (state 1) or failed.
public final class CallbackDispatch implements Runnable {
    public final List callbacks;
    public final int state;
    public final Throwable error;

    public CallbackDispatch(List callbacks, int state, Throwable error) {
        this.callbacks = callbacks;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            if (state == 1) {
                ((LoadCallback) callback).onInitialized();
            } else {
                ((LoadCallback) callback).onFailed(error);
            }
        }
    }
}
