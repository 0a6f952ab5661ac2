package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout

/** Runs a reverse-geocoding task on AddressUtils.executor within a time limit. The constructor value selects nothing. */
class TimeoutExecutor(private val kind: Int) {
    /**
     * Suspending body called with an explicit continuation: returns the task's result, or
     * COROUTINE_SUSPENDED and later resumes [continuation]. Past the limit it fails with a timeout.
     */
    fun run(timeoutMs: Long, task: Task, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            withTimeout(timeoutMs) {
                runInterruptible(AddressUtils.executor.asCoroutineDispatcher()) { task.call() }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
