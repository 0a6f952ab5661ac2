/*
 * Handles one press-and-release gesture and reports it to a SubscriptionInfo dispatcher. A reset
 * of the dispatcher is launched first. Then the handler waits for the pointer down, consumes it
 * and runs the press block at that position unless the block is IgnorePress. Finally it waits for
 * the release: a release is consumed and reported to the dispatcher and to sink, and a missing
 * release cancels instead. Every dispatcher call after the reset goes through launchAfterReset
 * with the reset job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

public class ResultPollContinuation(
    private val scope: CoroutineScope,
    private val block: suspend SubscriptionInfo.(Offset) -> Unit,
    private val sink: (Offset) -> Unit,
    private val dispatcher: SubscriptionInfo
) : suspend (PointerAwaitScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerAwaitScope) {
        // UNDISPATCHED starts reset at once in the current thread, up to its first suspension,
        // before the handler waits for the down event.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            dispatcher.reset()
        }
        val down = pointerScope.awaitDown()
        down.consume()
        // This is an identity check against the IgnorePress value, so no coroutine is launched for
        // a press that needs no handling.
        if (block !== IgnorePress) {
            scope.launchAfterReset(resetJob) {
                dispatcher.block(Offset(down.position))
            }
        }
        val up = pointerScope.awaitRelease(PointerPass.Main)
        // A null release leads to cancel instead of release, and sink is never called for that
        // gesture.
        if (up == null) {
            scope.launchAfterReset(resetJob) {
                dispatcher.cancel()
            }
        } else {
            up.consume()
            scope.launchAfterReset(resetJob) {
                dispatcher.release()
            }
            sink(Offset(up.position))
        }
    }
}
