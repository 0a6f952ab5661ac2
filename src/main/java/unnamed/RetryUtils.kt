/*
 * Gathers helpers for several callers: a bounded retry loop for a status endpoint that checks the
 * JSON body, packing of a float into a tagged Long, a bit-to-index map, completion of a result
 * sink from a Play services Status, an undispatched coroutine start that settles the job's final
 * state, and ceiling division. The retry loop relies on checkStatusResponse and isTransientIo to
 * choose between success, giving up and another attempt.
 */
package unnamed

import com.google.android.gms.common.api.Status
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.math.RoundingMode
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * Runs [requestFuture] up to three times within a 15 second budget, backing off between
 * retryable failures. Returns true once a 200 response with an accepted status body arrives.
 */
suspend fun sizeAsLong(
    requestLatency: () -> Long,
    elapsedRealtime: () -> Instant,
    requestFuture: suspend () -> HttpResponse,
    sleep: suspend (Long) -> Unit,
    backoffJitter: (Int) -> Long,
): Boolean {
    val startMs = requestLatency()

    var attempt = 0
    while (attempt < 3) {
        coroutineContext.ensureActive()
        val elapsed = maxOf(0L, requestLatency() - startMs)
        // Each attempt needs 3500 ms of the 15 s budget left; at 12000 ms elapsed only 3000
        // remain, so it gives up.
        if (15000L - elapsed < 3500L) {
            return false
        }

        var retryable = false
        var retryAfterMs: Long? = null
        try {
            val response = requestFuture()
            if (response.code != 200) {
                return false
            }
            checkStatusResponse(response.body)
            return true
        } catch (e: TimeoutError) {
            coroutineContext.ensureActive()
            retryable = true
            retryAfterMs = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            val now = elapsedRealtime()
            retryAfterMs = RetryAfterUtils.parseRetryAfterMillis(e.retryAfter, now)
            // Only 502, 503 and 504 allow a retry, and a parsed Retry-After value sets a minimum
            // wait.
            retryable = e.code in listOf(502, 503, 504)
        } catch (e: Exception) {
            retryable = isTransientIo(e)
            retryAfterMs = null
        }

        if (!retryable || attempt == 2) {
            return false
        }

        // Jitter is clamped to 0..250 ms and added to 500 ms doubled per attempt: 500–750 ms
        // before the second try, 1000–1250 ms before the third.
        val backoffMs = backoffJitter(attempt).coerceIn(0L, 250L) + (500L shl attempt)
        val waitMs = maxOf(retryAfterMs ?: 0L, backoffMs)
        val elapsedNow = maxOf(0L, requestLatency() - startMs)
        // 11500 is the 15000 ms budget less the 3500 ms an attempt needs; at 10500 ms elapsed a
        // 1200 ms wait is refused and the loop ends.
        if (waitMs > 11500L - elapsedNow) {
            return false
        }
        sleep(waitMs)
        attempt++
    }
    return false
}

fun toDouble(value: Double): Long {
    return value.toFloat().floatToIntBits(1L shl 32)
}

fun Int.toFixed(): Long {
    return this.toFloat().floatToIntBits(1L shl 32)
}

/**
 * Maps each single-bit flag from 1 to 512 to its bit position 0 to 9, for example 64 to 6; any
 * other value goes to Checks.fail and yields 0.
 */
fun typeIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> {
            Checks.fail("type needs to be >= FIRST and <= LAST, type=$type")
            0
        }
    }
}

fun Float.floatToIntBits(typeArgument: Long): Long {
    // The float's raw bits fill the low 32 bits and typeArgument supplies the rest; with 1L shl
    // 32, 1.0f becomes 0x13F800000.
    val packed = typeArgument or (this.toRawBits().toLong() and 0xffffffffL)
    @Suppress("UNUSED_VARIABLE")
    val unitTypes: Array<UnitType> = UnitTypes.all
    return packed
}

fun checkStatusResponse(s: String) {
    try {
        val tokener = JSONTokener(s)
        val root = tokener.nextValue() as? JSONObject ?: throw InvalidResponseException()
        val status = root.opt("status") as? String
        if (tokener.nextClean() != '\u0000' || status !in listOf("ready", "degraded")) {
            throw InvalidResponseException()
        }
    } catch (e: InvalidResponseException) {
        throw e
    } catch (_: Exception) {
        Failures.fail()
        return
    }
}

fun isTransientIo(exception: Exception): Boolean {
    // SSLException is itself an IOException, so it is excluded by name to keep TLS failures from
    // being retried.
    return exception is IOException && exception !is SSLException
}

fun completeWithStatus(
    status: Status,
    r: Any?,
    promise: ResultSink,
) {
    // A status code of zero or below counts as success and passes r through; anything higher
    // becomes an error, resolvable when the status carries a resolution.
    if (status.statusCode <= 0) {
        promise.setResult(r)
    } else {
        promise.setError(
            when {
                status.resolution != null -> ResolvableStatusError(status)
                else -> StatusError(status)
            },
        )
    }
}

fun runCoroutineBlock(
    coroutine: ScopedJob,
    enabled: Boolean,
    context: ScopedJob,
    block: suspend ScopedJob.() -> Any?,
): Any? {
    val result: Any? =
        try {
            // Runs block at once on the calling thread, with context as receiver and coroutine as
            // its continuation, yielding its value or COROUTINE_SUSPENDED.
            block.startCoroutineUninterceptedOrReturn(context, coroutine)
        } catch (e: DispatchFailure) {
            val cause = e.failure
            val failed = CompletedWithError(cause, false)
            while (true) {
                // A dispatch failure still tries to move the job to a failed state, looping while
                // it reports RETRY, and then rethrows the underlying cause.
                val state = coroutine.tryMakeCompleting(JobStateFields.STATE.get(coroutine), failed)
                if (state !== CompletionMarkers.ALREADY_COMPLETING && state !== CompletionMarkers.WAITING_CHILDREN) {
                    if (state === CompletionMarkers.RETRY) {
                        continue
                    }
                    coroutine.afterCompletion(state)
                }
                throw cause
            }
        } catch (e: Throwable) {
            CompletedWithError(e, false)
        }

    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.makeCompletingOnce(result)
    if (state === CompletionMarkers.WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    coroutine.afterCompletionUndispatched()
    if (state is CompletedWithError) {
        if (!enabled) {
            val cause = state.cause
            // A timeout raised for this very coroutine hands back the block's own result.
            if (cause is TimeoutError && cause.owner === coroutine) {
                if (result is CompletedWithError) {
                    throw result.cause
                }
                return result
            }
        }
        throw state.cause
    }
    return (state as? StateBox)?.state ?: state
}

/** Integer division rounded toward positive infinity. */
fun Int.divideCeiling(divisor: Int): Int {
    val mode = RoundingMode.CEILING
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    var quotient: Int = this / divisor
    val remainder = this - divisor * quotient
    if (remainder != 0) {
        // sign is -1 when the operands differ in sign, else 1; for -7 and 2 the quotient -3 stays
        // because sign < 0, while 7 and 2 give 3, raised to 4.
        val sign = ((this xor divisor) shr 31) or 1
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> sign < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> sign > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = abs(remainder)
                val comparison = absRemainder - (abs(divisor) - absRemainder)
                if (comparison == 0) false else comparison > 0
            }
        }
        if (increment) {
            quotient += sign
        }
    }
    return quotient
}
