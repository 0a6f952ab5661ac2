/*
 * Suspends callers of acquire until isOpen is true, keeping each waiting continuation in waiters
 * and removing it when the caller resumes or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList

class ContinuationQueue : Awaiter {
    var isOpen: Boolean = false
    val waiters = ArrayList<CancellableContinuation<Unit>>()

    override suspend fun acquire() {
        if (isOpen) {
            return
        }
        var waiter: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                waiter = continuation
                waiters.add(continuation)
            }
        } finally {
            waiters.remove(waiter)
        }
    }
}
