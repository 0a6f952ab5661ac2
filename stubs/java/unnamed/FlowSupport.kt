package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Flow and coroutine pieces whose members suspend, handed on to kotlinx.

/** The transform of a transformLatest operator (kotlinx ChannelFlowTransformLatest). */
interface ChannelFlowTransformLatest {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}

/** A transformLatest operator as its collectors see it: the upstream flow and the transform. */
interface TransformLatestOperator {
    val upstream: Flow<Any?>

    suspend fun transform(emitter: FlowCollector<Any?>, value: Any?)
}

/** The block launched for one value of transformLatest: runs the transform for that value. */
class TransformLatestBlock(
    private val operator: ChannelFlowTransformLatest,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = operator.transform(collector, value)
}

/**
 * transformLatest's collector: each value cancels the transform still running for the previous
 * one, waits for it, then starts the new one undispatched in scope.
 */
class LatestValueCollector(
    private val task: TaskNode,
    private val scope: CoroutineScope,
    private val operator: TransformLatestOperator,
    private val emitter: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        task.element?.let {
            it.cancel(ChildCancelledException(0, "Child of the scoped flow was cancelled"))
            it.join()
        }
        task.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { operator.transform(emitter, value) }
    }
}

/** first { } collector: keeps the first value the predicate accepts in ref, then aborts the collect. */
class FirstMatchCollector(private val predicate: Function2<Any?, Any?, Any?>, private val ref: ValueRef) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if ((predicate as suspend (Any?) -> Any?).invoke(value) == true) {
            ref.value = value
            throw AbortFlowException(this)
        }
    }
}

/** kotlinx cancellable(): the collector's coroutine is checked for cancellation before each value. */
class CancellableSource(private val upstream: Flow<Any?>) : Source {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            currentCoroutineContext().ensureActive()
            collector.emit(value)
        }
    }
}

/** A collector that hands every value to the action, in the coroutine that collects. */
class ContextBoundCollector(
    val context: CoroutineContext,
    private val action: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?) -> Any?).invoke(value)
    }
}

/**
 * kotlinx SafeCollector: values may only be emitted from the coroutine that collects (the same
 * job); release() ends a collection (nothing is held between emissions).
 */
class CheckedCollector(private val collector: FlowCollector<Any?>, private val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        context.ensureActive()
        check(context[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    fun release() {
    }
}

/** kotlinx MutableStateFlow(value). */
fun MutableValueFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

/** A read-only view of a state flow (kotlinx ReadonlyStateFlow). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyState(state: StateFlow<Any?>) : StateFlow<Any?> by state

/** The coroutine stateIn launches: every upstream value becomes the state's value. */
class LaunchSharingBlock(
    private val started: Any?,
    private val upstream: Flow<Any?>,
    private val state: MutableStateFlow<Any?>,
    private val initialValue: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upstream.collect { state.value = it }
    }
}

/** An owner that can select an entry or switch mode, both suspending. */
interface ModeController {
    suspend fun select(index: Int)

    suspend fun switchTo(mode: Int)
}

/** The empty element of a ContextBinding. */
object EmptyElement

/** kotlinx ensureActive and cancelAndJoin. */
object CoroutineChecks {
    fun ensureActive(context: CoroutineContext) = context.ensureActive()

    suspend fun cancelAndJoin(job: Job) = job.cancelAndJoin()
}

/** kotlinx withContext. */
object CoroutineRunner {
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** kotlinx launch with Kotlin's default mask (bit 1: no extra context, bit 2: default start). */
object Launchers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        WithContextHelper.start(scope, context, start, block, mask)
}
