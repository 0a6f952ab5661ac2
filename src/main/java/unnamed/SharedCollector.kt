/*
 * Holds a value in mutable state and exposes it through ObservableValue. runSteps checks that
 * every step is non-null. In its finally block it clears running and then reports the current
 * value to onComplete, together with whether the coroutine context is still active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SharedCollector(
    val steps: List<Step?>,
    initialValue: Any?,
    val config: StepConfig,
    host: StepHost,
    val onComplete: (CompletionResult) -> Unit,
    options: StepOptions,
) : ObservableValue {
    val state: MutableState = mutableValueOf(initialValue)
    var running: Boolean = true

    suspend fun runSteps() {
        try {
            val count = steps.size
            // A null entry throws NullPointerException, and the finally block still runs.
            for (index in 0 until count) {
                // every step has to be present
                steps[index]!!
            }
        } finally {
            // the outcome is published even when a step fails
            val active = isContextActive(coroutineContext)
            // running is cleared before onComplete, so the callback already sees false.
            running = false
            onComplete(CompletionResult(state.value, active))
        }
    }

    override val value: Any?
        get() = state.value
}
