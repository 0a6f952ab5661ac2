package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;

/**
 * The signed-in account's id and its time-bounded window: the window opens at startInstant and
 * closes at endInstant (none: open-ended). The instants are turned into elapsed-realtime deadlines
 * against referenceInstant, the server time that matched elapsedRealtimeBase, so a changed device
 * clock does not move them.
 *
 * The same class is Compose's press-gesture scope of a tap detector (reset, cancel, release), which
 * uses only the no-argument constructor.
 */
public final class SubscriptionInfo {
    public final String id;
    public final long elapsedRealtimeBase;
    public final Instant startInstant;
    public final Instant endInstant;
    public final Instant referenceInstant;

    // Press-gesture state: whether the current press was released or cancelled.
    public boolean released;
    public boolean canceled;

    public SubscriptionInfo(String id, long elapsedRealtimeBase, Instant startInstant, Instant endInstant, Instant referenceInstant) {
        this.id = id;
        this.elapsedRealtimeBase = elapsedRealtimeBase;
        this.startInstant = startInstant;
        this.endInstant = endInstant;
        this.referenceInstant = referenceInstant;
    }

    public SubscriptionInfo() {
        this("", SystemClock.elapsedRealtime(), Instant.EPOCH, null, Instant.EPOCH);
    }

    // A new press begins.
    public final void reset() {
        released = false;
        canceled = false;
    }

    public final void cancel() {
        canceled = true;
    }

    public final void release() {
        released = true;
    }

    // Milliseconds since the reference, on the elapsed-realtime clock.
    private static long elapsedSinceReference(SubscriptionInfo info) {
        return SystemClock.elapsedRealtime() - info.elapsedRealtimeBase;
    }

    public static boolean isStarted(SubscriptionInfo info) {
        return elapsedSinceReference(info) >= Duration.between(info.referenceInstant, info.startInstant).toMillis();
    }

    public static boolean isEnded(SubscriptionInfo info) {
        return info.endInstant != null
                && elapsedSinceReference(info) >= Duration.between(info.referenceInstant, info.endInstant).toMillis();
    }

    /** The window is open now. */
    public static boolean isActive(SubscriptionInfo info) {
        return info != null && isStarted(info) && !isEnded(info);
    }

    /** The info names an account. */
    public static boolean isReady(SubscriptionInfo info) {
        return info != null && info.id != null && !info.id.isEmpty();
    }
}
