package unnamed

import kotlinx.coroutines.delay

/** The wait between retries: suspends for the given milliseconds. The constructor values select nothing. */
class BackoffDelay(kind: Int, continuation: Any?, arity: Int) : suspend (Long) -> Unit {
    override suspend fun invoke(millis: Long) {
        delay(millis)
    }
}
