/*
 * Waits until the next start or end deadline of a subscription record and then applies that
 * transition to the shared state values, or resets them when there is no record. Deadlines are
 * measured against the record's reference instant and shifted by the time that has passed on the
 * elapsed-realtime clock since the record's base. After the wait, the transition is applied only
 * if the holder still reports the same record, so a record replaced during the delay is left
 * alone.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

class DelayedActionCoroutine(
    private val timing: SubscriptionRecord?,
    private val holder: SyncScope,
    private val dataSource: CoroutineDispatchers,
    private val layout: SubscriptionRepository,
    private val bounds: GenerationCounter,
    private val startPos: MutableState,
    private val endPos: MutableState,
    private val pivot: MutableState,
    private val scale: MutableState,
    private val rotation: MutableState,
    private val alpha: MutableState,
    private val offsetX: MutableState,
    private val offsetY: MutableState,
    private val minBound: MutableState,
    private val maxBound: MutableState,
    private val flingConfig: PreferenceStore,
) {
    /**
     * Performs one wait-then-apply step per call and does not loop, so after a start is applied
     * here, reaching a later end takes another call.
     */
    suspend fun run() {
        val current = timing

        if (current == null) {
            SubscriptionUtils.resetAll(
                dataSource, layout, bounds, startPos, endPos, pivot, scale, rotation, alpha, offsetX, offsetY,
                minBound, maxBound, true
            )
        } else {
            val executionState = current.info
             val baseNow = SystemClock.elapsedRealtime()
            // Time already spent since the record's base; for example base 9000 and now 10000 give
            // 1000, so if millisBetween yields 5000 for the start, the start delay is 4000 and the
            // wait becomes 4001.
            val millisOffset = baseNow - executionState.elapsedRealtimeBase

            // A start that has already passed is not waited for again: a started record waits for its end.
            val startActionDelay =
                if (SubscriptionInfo.isStarted(executionState)) null
                else SubscriptionUtils.millisBetween(executionState.startInstant, executionState.referenceInstant) - millisOffset
            val endActionDelay =
                executionState.endInstant?.let {
                    SubscriptionUtils.millisBetween(it, executionState.referenceInstant) - millisOffset
                }
            // An end that has already passed gives a negative delay, which is clamped to zero so
            // it runs immediately.
            val nextDelayTime = arrayOf(startActionDelay, endActionDelay).filterNotNull().minOrNull()?.coerceAtLeast(0)?.let {
                // Long.MAX_VALUE has no room for the extra millisecond
                if (it == Long.MAX_VALUE) {
                    it
                } else {
                    // Resume one millisecond after the earliest deadline
                    it + 1
                }
            } ?: return

            delay(nextDelayTime)
            // The record may be replaced while this call is suspended, and comparing against the
            // captured one keeps a stale wait from acting on a newer record.
            if (holder.currentRecord() == current) {
                if (SubscriptionInfo.isStarted(executionState)) {
                    if (!SubscriptionInfo.isEnded(executionState)) {
                        SubscriptionUtils.applyEnd(
                            holder, dataSource, layout, bounds, startPos, endPos, pivot,
                            scale, rotation, alpha, offsetX, offsetY, minBound, maxBound
                        )
                    }
                } else {
                    SubscriptionUtils.applyStart(
                        holder, flingConfig, dataSource, layout, bounds, startPos, endPos, pivot,
                        scale, rotation, alpha, offsetX, offsetY, minBound, maxBound
                    )
                }
            }
        }
    }
}
