package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The frame of a suspend lambda whose subclasses give create(completion, value) and a public
 * invokeSuspend(result) (the shape of kotlin's SuspendLambda, which Kotlin subclasses with an
 * invokeSuspend(Any?) cannot extend). Resuming runs invokeSuspend with the raw result and hands
 * its outcome to the completion, unless it suspended again.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    constructor(completion: Continuation<Any?>?) : this(2, completion)

    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { ResultChecks.failureOf(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(raw)
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(Result.success(outcome))
        }
    }
}
