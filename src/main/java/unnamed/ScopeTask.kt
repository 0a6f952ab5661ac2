package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Body of the job launched into a JobHolder slot: cancels the job that held the slot before and
 * waits for it to end, then frees the slot if it still holds this job. The last two constructor
 * values (continuation, kind) select nothing.
 */
class ScopeTask(private val previous: Any?, private val holder: JobHolder, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (previous as? Job)?.cancelAndJoin()
        holder.current.compareAndSet(coroutineContext[Job], null)
    }
}
