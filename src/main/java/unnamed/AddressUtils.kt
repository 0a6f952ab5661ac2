/*
 * Turns geocoder results into one readable address line and runs reverse geocoding as a suspending
 * call. formatAddress reads the first Address and joins city, street, postal code and country,
 * falling back to the first raw address line. Every piece passes through normalizeLine, which
 * drops text with certain control characters, collapses whitespace and caps the byte length.
 * reverseGeocode builds a Geocoder for the requested locale and hands the lookup to the shared
 * timeoutExecutor, resuming through a ReverseGeocodeContinuation frame.
 */
package unnamed

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.Continuation

object AddressUtils {
    @JvmField
    val timeoutExecutor = TimeoutExecutor(13)

    @JvmField
    val executor: ThreadPoolExecutor

    init {
        // The pool runs at most one thread, and a SynchronousQueue stores nothing, so a task
        // submitted while that thread is busy is refused by AbortPolicy with
        // RejectedExecutionException. allowCoreThreadTimeOut lets the idle thread end after 30
        // seconds.
        executor = ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), Executors.defaultThreadFactory(), ThreadPoolExecutor.AbortPolicy()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    @JvmStatic
    fun formatAddress(addresses: List<*>?): String? {
        val address = CollectionUtils.first(addresses) as Address? ?: return null
        // The city falls back from locality to subAdminArea to adminArea, so a null locality and a
        // null subAdminArea leave adminArea as the city.
        var city = address.locality
        if (city == null) {
            city = address.subAdminArea
            if (city == null) {
                city = address.adminArea
            }
        }
        val thoroughfare = address.thoroughfare
        val number = address.subThoroughfare
        val region = address.postalCode
        val countryName = address.countryName
        var addressLine: String? = null
        if (address.maxAddressLineIndex >= 0) {
            addressLine = address.getAddressLine(0)
        }
        val parts = arrayOfNulls<String>(4)
        // The street is the thoroughfare and house number joined by one space, so "Main St" and
        // "12" give "Main St 12".
        val street = CollectionUtils.joinToString(
            ArrayUtils.listOf(arrayOf(normalizeLine(thoroughfare), normalizeLine(number))),
            " ", null, null, null, 62
        )
        parts[0] = normalizeLine(city)
        parts[1] = normalizeLine(street)
        parts[2] = normalizeLine(region)
        parts[3] = normalizeLine(countryName)
        val line = ArrayUtils.listOf(parts)
        // LinkedHashSet drops repeated parts while keeping their order
        val lines = CollectionUtils.joinToString(CollectionUtils.toList(LinkedHashSet(line)), ", ", null, null, null, 62)
        val joinedLine = normalizeLine(lines)
        // If the joined parts normalize to null, because they are empty or over the byte cap, the
        // normalized first address line is used instead.
        return if (joinedLine != null) joinedLine else normalizeLine(addressLine)
    }

    @JvmStatic
    fun normalizeLine(line: String?): String? {
        if (line == null) {
            return null
        }
        for (value in line) {
            // Any ISO control character that CharUtils.isAsciiControl does not accept rejects the
            // whole line instead of being stripped.
            if (Character.isISOControl(value) && !CharUtils.isAsciiControl(value)) {
                return null
            }
        }
        val result = StringUtils.trim(line).toString()
        val pattern = Pattern.compile("\\s+")
        val matcher = pattern.matcher(result)
        val line2 = matcher.replaceAll(" ")
        if (line2.length != 0) {
            val bytes = line2.toByteArray(CharsetConstants.DEFAULT)
            // The 500 cap counts encoded bytes in CharsetConstants.DEFAULT, not characters. An
            // all-whitespace input becomes empty and also returns null.
            if (bytes.size <= 500) {
                return line2
            }
        }
        return null
    }

    @JvmStatic
    fun reverseGeocode(context: Context, requestFactory: GeoPosition, locale: Locale, continuation: Continuation<Any?>?): Any? {
        val frame: ReverseGeocodeContinuation
        // A frame whose label has the sign bit set is being resumed, so the bit is cleared and the
        // frame is reused. Otherwise a fresh frame wraps the caller's continuation.
        if (continuation is ReverseGeocodeContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ReverseGeocodeContinuation(continuation)
        }
        var result = frame.result
        val state = frame.label
        // Label 1 means the lookup already ran and result holds its outcome, and a failed outcome
        // other than cancellation yields null.
        if (state != 0) {
            if (state != 1) {
                Failures.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
            } catch (c: CancellationException) {
                throw c
            } catch (e: Exception) {
                return null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                if (!Geocoder.isPresent()) {
                    return null
                }
                val geocoder = Geocoder(context.applicationContext, locale)
                val request = timeoutExecutor
                val task = Task(13, geocoder, requestFactory)
                // The label is set before run, so a later resume of this frame enters the label 1
                // branch.
                frame.label = 1
                result = request.run(5000L, task, frame)
            } catch (c: CancellationException) {
                throw c
            } catch (e: Exception) {
                return null
            }
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return try {
            // A result that is not a String makes the cast throw, and that is caught and turned
            // into null. Cancellation is always rethrown.
            result as String?
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            null
        }
    }
}
