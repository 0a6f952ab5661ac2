package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in for Compose's PointerEventTimeoutCancellationException: a pointer wait timed out.
public final class TimeMark extends CancellationException {
    public final long timeMillis;

    public TimeMark(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
        this.timeMillis = timeMillis;
    }
}
