package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// okio AsyncTimeout: the queue of pending timeouts (head is its sentinel, kept in timeoutAt
// order), the lock condition the watchdog waits on, and how long it idles before it stops.
public class TimeoutNode {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static TimeoutNode head;

    public TimeoutNode next;
    public long timeoutAt;
}
