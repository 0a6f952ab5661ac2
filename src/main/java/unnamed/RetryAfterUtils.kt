/*
 * Holds helpers for the nearby-station fetch. They retry a search within a fixed time budget, read
 * and check bounded JSON strings, check ids against a date-time pattern, and turn Retry-After
 * headers into milliseconds. retryWithBackoff drives the search and calls parseRetryAfterMillis to
 * stretch its waits when a server response asks for that.
 */
package unnamed

import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.ensureActive

import org.json.JSONObject

public object RetryAfterUtils {

    /**
     * Matches two digits, a slash, two digits, a slash, four digits, one or more spaces, then an
     * hour of one or two digits, minutes and seconds, with an optional fraction after a dot or
     * comma.
     */
    public val DATE_TIME_PATTERN: Regex =
        Regex("[0-9]{2}/[0-9]{2}/[0-9]{4} +[0-9]{1,2}:[0-9]{2}:[0-9]{2}(?:[.,][0-9]+)?")

    /**
     * The clock is System.nanoTime in milliseconds, which is not affected by wall-clock changes,
     * and the BackoffDelay and TransientPredicate objects fill the sleep and jitter slots by
     * position.
     */
    public suspend fun fetchWithRetry(ev: StationSearchParams): Any? {
        val search = stationSearchBlock(ev)
        return retryWithBackoff(
            { System.nanoTime() / 1_000_000L },
            ClockDefaults.currentInstant,
            BackoffDelay(2, null, 1),
            TransientPredicate(19),
            search
        )
    }

    /**
     * org.json get throws JSONException for a missing key, so this is meant for required keys. A
     * value is returned only if it is a non-blank string with no surrounding whitespace, at most
     * maxCodePoints code points and no ISO control characters, and every other case records a
     * rejection.
     */
    public fun getBoundedString(obj: JSONObject, key: String, maxCodePoints: Int): String? {
        val value = obj.get(key) as? String
        if (value != null) {
            if (!value.isBlank() && value == value.trim()) {
                if (value.codePointCount(0, value.length) <= maxCodePoints) {
                    for (index in 0 until value.length) {
                        if (Character.isISOControl(value[index])) {
                            noteRejectedValue()
                            return null
                        }
                    }
                    return value
                }
            }
            noteRejectedValue()
            return null
        }
        noteRejectedValue()
        return null
    }

    /**
     * A missing or JSON-null key returns null without recording a rejection. A non-string or
     * over-long value records one. The length limit is checked after trimming, so "  ab  " with a
     * limit of 2 gives "ab", and a blank result is null without a rejection.
     */
    public fun getTrimmedString(obj: JSONObject, key: String, maxCodePoints: Int): String? {
        if (obj.has(key) && !obj.isNull(key)) {
            val raw = obj.get(key) as? String
            if (raw != null) {
                val value = raw.trim()
                if (value.codePointCount(0, value.length) <= maxCodePoints) {
                    return if (value.isBlank()) null else value
                }
                noteRejectedValue()
                return null
            }
            noteRejectedValue()
        }
        return null
    }

    /**
     * The id is kept only for the exact country "es_miteco", at most 64 characters long, when the
     * whole string matches DATE_TIME_PATTERN.
     */
    public fun validateMitecoId(country: String, maybeId: String?): String? {
        if (maybeId == null) return null
        val isEqual = country == "es_miteco"
        if (!isEqual) return null
        if (maybeId.length > 64 || !DATE_TIME_PATTERN.matches(maybeId)) {
            return null
        } else {
            return maybeId
        }
    }

    // Accepts either a number of seconds or an RFC 1123 date
    public fun parseRetryAfterMillis(header: String?, now: Instant): Long? {
        if (header == null) return null
        val trimmed = header.trim()
        if (trimmed.length <= 0) {
            return null
        }
        var allDigits = true
        for (element in trimmed) {
            // The check < ':' is the same as <= '9', so only ASCII digits count, and a sign such
            // as "-5" falls through to date parsing and fails.
            if (!('0' <= element && element < ':')) {
                allDigits = false
                break
            }
        }
        if (allDigits) {
            // More than 19 digits, or 19 digits above Long.MAX_VALUE, saturate to Long.MAX_VALUE,
            // and so does a seconds value that would overflow when multiplied by 1000. For
            // example, "120" gives 120000.
            if (trimmed.length > 19) {
                return Long.MAX_VALUE
            }
            val seconds = trimmed.toLongOrNull() ?: return Long.MAX_VALUE
            return if (seconds > Long.MAX_VALUE / 1000) {
                Long.MAX_VALUE
            } else {
                seconds * 1000
            }
        }
        val millis: Long
        try {
            millis = Duration.between(now, ZonedDateTime.parse(trimmed, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant()).toMillis()
        } catch (e: Exception) {
            return null
        }
        // A date in the past gives a wait of 0, and a string that cannot be parsed gives null.
        return if (millis < 0) 0L else millis
    }

    // Up to three attempts within a total budget of 20 s, each attempt limited to 5 s
    public suspend fun <T> retryWithBackoff(
        clock: () -> Long,
        now: () -> Instant,
        sleep: suspend (Long) -> Unit,
        jitter: (Int) -> Long,
        block: suspend (Long) -> T
    ): T {
        val startTimeMs = clock()
        var lastError: Exception? = null
        val maxAttempts = 3
        var attempt = 0
        while (attempt < maxAttempts) {
            coroutineContext.ensureActive()
            // Elapsed time is clamped to zero in case the clock reads earlier than the start.
            var elapsed = clock() - startTimeMs
            if (elapsed < 0L) {
                elapsed = 0L
            }
            val remaining = 20000L - elapsed
            if (remaining <= 0L) {
                throw lastError ?: IllegalStateException("FREE nearby retry budget exhausted")
            }
            try {
                // Each attempt is limited to the smaller of 5000 ms and what is left of the
                // budget. For example, after 17 s have passed, block receives 3000.
                return block(min(5000L, remaining))
            } catch (timeout: AttemptTimeoutException) {
                // A timeout is retried whatever its cause, but ensureActive first rethrows if the
                // calling coroutine itself has been cancelled.
                coroutineContext.ensureActive()
                lastError = timeout
                if (attempt == maxAttempts - 1) {
                    throw timeout
                }
                // Only attempts 0 and 1 reach this line: attempt 0 waits 500 to 750 ms and attempt
                // 1 waits 1000 to 1250 ms.
                val backoff = jitter(attempt).coerceIn(0L, 250L) + (500L shl attempt)
                var spent = clock() - startTimeMs
                if (spent < 0L) {
                    spent = 0L
                }
                // If the wait would reach the end of the 20 s budget, the timeout is thrown
                // instead of sleeping.
                if (backoff >= 20000L - spent) {
                    throw timeout
                }
                sleep(backoff)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                // Only 502, 503, 504 or errors isTransientIo accepts are retried.
                val isServerBusy = e is HttpStatusException && e.statusCode in setOf(502, 503, 504)
                if (!isServerBusy && !isTransientIo(e)) {
                    throw e
                }
                if (attempt == maxAttempts - 1) {
                    throw e
                }
                val retryAfterMillis = if (e is HttpStatusException) {
                    parseRetryAfterMillis(e.retryAfter, now())
                } else {
                    null
                }
                val backoff = (500L shl attempt) + jitter(attempt).coerceIn(0L, 250L)
                // The server's delay wins when it is longer. For example, Retry-After "3" on
                // attempt 0 gives max(3000, 500 to 750) = 3000. A saturated Long.MAX_VALUE always
                // exceeds the budget below and is thrown.
                val waitMs = max(retryAfterMillis ?: 0L, backoff)
                var spent = clock() - startTimeMs
                if (spent < 0L) {
                    spent = 0L
                }
                if (waitMs >= 20000L - spent) {
                    throw e
                }
                sleep(waitMs)
            }
            attempt++
        }
        // On the third attempt every path either returns or throws, so the loop never ends
        // normally.
        error("unreachable")
    }
}
