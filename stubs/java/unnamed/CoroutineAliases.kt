package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

// Other names the Kotlin callers use for served kotlin and kotlinx classes.
typealias CoroutineContinuation = Continuation<Any?>
typealias LaunchScope = CoroutineScope
typealias Emitter = FlowCollector<Any?>
typealias ValueFlow = Flow<Any?>
typealias ValueCollector = FlowCollector<Any?>
typealias StateSource = StateFlow<Any?>
typealias SubscribedSource = Flow<Any?>
typealias TaskNode = Ref.ObjectRef<Job?>
typealias lx = CoroutineStart
typealias StartMode = CoroutineStart
typealias s12 = SharingStarted
typealias gp0 = Job

// The per-attempt timeout of withTimeout.
typealias TimeoutError = TimeoutCancellationException
typealias AttemptTimeoutException = TimeoutCancellationException
typealias RequestTimeoutException = TimeoutCancellationException

// Job.cancel and Job.join under gp0's short names.
fun gp0.c(cause: CancellationException?) = cancel(cause)

suspend fun gp0.y() = join()

// The coroutine a timeout was raised for.
val TimeoutError.owner: Any?
    get() = ScopedJob.ownerOf(this)
