/*
 * Repeatedly waits and refetches a poll response, making at most four fetches, with each wait
 * taken from the current response's retry-after seconds. Polling stops when that value is missing
 * or outside 1..60, when the wait would bring elapsed time to five minutes or more, when active()
 * is false, or when a fetched response no longer matches the first one. onResponse receives only
 * responses that pass these checks.
 */
package unnamed

private const val MAX_ATTEMPTS = 4
private const val MAX_RETRY_AFTER_SECONDS = 60
private const val MAX_TOTAL_RETRY_TIME_MS = 300_000L

suspend fun PollRetryLoop(
    clock: () -> Long,
    owner: PollResponse,
    active: () -> Boolean,
    initialDelayMs: Long?,
    delay: suspend (Long) -> Unit,
    fetch: suspend () -> PollResponse,
    onResponse: (PollResponse) -> Unit,
) {
    var currentResponse = owner
    val initialStartTime = clock()
    var attempt = 0

    while (active() && attempt < MAX_ATTEMPTS) {
        val retryAfterSeconds = currentResponse.retryAfterSeconds
        if (retryAfterSeconds == null || retryAfterSeconds !in 1..MAX_RETRY_AFTER_SECONDS) {
            return
        }

        // Only the first round may use initialDelayMs; later rounds use the response's value, so
        // retryAfterSeconds 5 gives 5000 ms.
        val delayMs = if (attempt == 0 && initialDelayMs != null) {
            initialDelayMs
        } else {
            retryAfterSeconds * 1000L
        }

        // With 290,000 ms already elapsed and a 10,000 ms wait, the sum is 300,000 and reaches the
        // limit, so polling stops without waiting.
        if (clock() - initialStartTime + delayMs >= MAX_TOTAL_RETRY_TIME_MS) {
            return
        }
        if (delayMs > 0L) {
            delay(delayMs)
        }
        if (!active()) {
            return
        }
        attempt++
        currentResponse = fetch()
        // polling goes on only while the new response still matches the first one
        if (!active() || !sameResponse(owner, currentResponse)) {
            return
        }
        onResponse(currentResponse)
    }
}
