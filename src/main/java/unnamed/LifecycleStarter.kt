/*
 * Turns a subscriber count into sharing commands: a positive count emits START, otherwise it
 * yields once, emits STOP, then suspends for Long.MAX_VALUE milliseconds before resetting the
 * replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class LifecycleStarter(
    private val source: SharingStarted,
) {
    suspend fun start(command: FlowCollector<SharingCommand>, count: Int) {
        if (count > 0) {
            command.emit(SharingCommand.START)
        } else {
            delay(0L)
            command.emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            command.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
