/*
 * Two suspendable callables that forward to a TransformLatestOperator: the first applies the
 * operator's transform to a captured block and value and ignores its scope, while the second
 * collects the operator's upstream through a new LatestValueCollector that is tied to a fresh
 * TaskNode and the given scope.
 */
package unnamed

class ChunkSuspendLambda(
    private val receiver: TransformLatestOperator,
    private val block: Emitter,
    private val value: Any?,
) {
    suspend operator fun invoke(scope: LaunchScope) {
        invokeImpl(scope)
    }

    private suspend fun invokeImpl(scope: LaunchScope) {
        receiver.transform(block, value)
    }
}

class TaskChunkSuspendLambda(
    private val receiver: TransformLatestOperator,
    private val block: Emitter,
) {
    suspend operator fun invoke(scope: LaunchScope) {
        invokeImpl(scope)
    }

    private suspend fun invokeImpl(scope: LaunchScope) {
        val task = TaskNode()
        val collector = LatestValueCollector(task, scope, receiver, block, 0)
        receiver.upstream.collect(collector)
    }
}
