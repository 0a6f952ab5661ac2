package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
typealias StartMode = CoroutineStart

// The per-attempt timeout of withTimeout.
typealias TimeoutError = TimeoutCancellationException
typealias AttemptTimeoutException = TimeoutCancellationException
typealias RequestTimeoutException = TimeoutCancellationException

// The coroutine a timeout was raised for.
val TimeoutError.owner: Any?
    get() = ScopedJob.ownerOf(this)
