/*
 * Creates suspend blocks for coroutines to run later: one emits a value to a sink, one submits an
 * id request, one waits and then resumes a stored continuation, and one fetches nearby stations
 * and checks the JSON reply field by field. The station block builds a StationResult. A broken
 * rule throws InvalidResponseException, while any other exception during parsing calls
 * onParseError and yields null. Errors from httpGet happen before the try and propagate to the
 * caller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URI
import java.time.Instant
import kotlin.coroutines.resume

fun emitBlock(source: TickSource, value: Long): suspend CoroutineScope.() -> Unit = {
    source.sink.emit(value)
}

/**
 * The request asks for at most 40 results sorted by distance; the 40 cap is enforced again on the
 * reply.
 */
fun stationSearchBlock(params: StationSearchParams): suspend (Long) -> StationResult? = { timeoutMillis ->
    val response = httpGet(
        "${params.baseUrl}/v1/stations/nearby?lat=${params.latitude}&lon=${params.longitude}&radius_km=${params.radiusKm}&limit=40&sort=distance",
        timeoutMillis = timeoutMillis
    )
    val body = response.body
    val finalUrl = response.mitecoId
    try {
        val tokener = JSONTokener(body)
        // A top-level array, string or number is rejected as well as malformed JSON.
        val root = tokener.nextValue() as? JSONObject ?: throw InvalidResponseException()
        // Nothing may follow the top-level object.
        if (tokener.nextClean() != '\u0000') {
            throw InvalidResponseException()
        }
        val stationArray = root.getJSONArray("stations")
        if (stationArray.length() > 40) {
            throw InvalidResponseException()
        }
        // HashSet.add returns false for an id already seen, so duplicate stations are rejected.
        val stationIds = HashSet<String>()
        val stations = (0 until stationArray.length()).map { index ->
            val item = stationArray.getJSONObject(index)
            // The limit of 36 is exactly the length of the 8-4-4-4-12 hex pattern checked next.
            val id = requireString(item, "id", 36)
            if (!Regex("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}").matches(id) || !stationIds.add(id)) {
                throw InvalidResponseException()
            }
            val countryCode = requireString(item, "country_code", 2)
            if (!Regex("[A-Z]{2}").matches(countryCode)) {
                throw InvalidResponseException()
            }
            // The as? Number cast rejects quoted numbers such as "1500".
            val distance = (item.get("distance_meters") as? Number ?: throw InvalidResponseException()).toDouble()
            // NaN, infinities and negative distances are rejected.
            if (!distance.isFinite() || distance !in 0.0..Double.MAX_VALUE) {
                throw InvalidResponseException()
            }
            // The distance must be a whole number that fits in a Long.
            if (distance % 1.0 != 0.0 || distance >= 9.223372036854776E18) {
                // 1500.0 passes and 1500.5 fails; the bound is 2^63, so toLong below is exact.
                throw InvalidResponseException()
            }
            val name = optionalString(item, "name", 300)
            val brand = optionalString(item, "brand", 200)
            val addressLine = optionalString(item, "address_line", 500)
            val locality = optionalString(item, "locality", 200)
            val postalCode = optionalString(item, "postal_code", 32)
            val latitude = (item.get("latitude") as? Number ?: throw InvalidResponseException()).toDouble()
            // Both latitude and longitude ranges include their end values.
            if (!latitude.isFinite() || latitude !in -90.0..90.0) {
                throw InvalidResponseException()
            }
            val longitude = (item.get("longitude") as? Number ?: throw InvalidResponseException()).toDouble()
            if (!longitude.isFinite() || longitude !in -180.0..180.0) {
                throw InvalidResponseException()
            }
            Station(id, countryCode, name, brand, addressLine, locality, postalCode, latitude, longitude, distance.toLong())
        }
        val attributionArray = root.getJSONArray("attributions")
        if (attributionArray.length() > 100) {
            throw InvalidResponseException()
        }
        // Stations in FR need at least one attribution.
        if (stations.any { it.country == "FR" } && attributionArray.length() == 0) {
            throw InvalidResponseException()
        }
        val sourceCodes = HashSet<String>()
        val attributions = (0 until attributionArray.length()).map { index ->
            val entry = attributionArray.getJSONObject(index)
            val sourceCode = requireString(entry, "source_code", 64)
            // A lowercase letter followed by 2 to 63 lowercase letters, digits or underscores
            // gives codes of 3 to 64 characters: "abc_1" passes, "ab" fails, and a repeated code
            // fails.
            if (!Regex("[a-z][a-z0-9_]{2,63}").matches(sourceCode) || !sourceCodes.add(sourceCode)) {
                throw InvalidResponseException()
            }
            val sourceUrl = requireString(entry, "source_url", 2048)
            // A malformed URL throws URISyntaxException, which is not InvalidResponseException, so
            // the block ends through onParseError with null.
            val uri = URI(sourceUrl)
            val host = uri.host
            if (uri.scheme != "https" || host == null || host.isBlank() || uri.rawUserInfo != null ||
                uri.rawQuery != null || uri.rawFragment != null
            ) {
                throw InvalidResponseException()
            }
            // A missing key and an explicit JSON null both give null.
            val updatedAt = if (entry.has("data_updated_at") && !entry.isNull("data_updated_at")) {
                requireString(entry, "data_updated_at", 500)
            } else {
                null
            }
            if (updatedAt != null) {
                if (!updatedAt.endsWith("Z")) {
                    throw InvalidResponseException()
                }
                // Instant.parse only checks the format, and its result is discarded; a badly
                // formed time throws a parse exception that leads to null rather than
                // InvalidResponseException.
                Instant.parse(updatedAt)
            }
            val sourceName = requireString(entry, "source_name", 200)
            val publisher = requireString(entry, "publisher", 200)
            // Each attribution's link comes from its own source code together with the response's
            // mitecoId.
            val link = RetryAfterUtils.validateMitecoId(sourceCode, finalUrl)
            DataSource(sourceName, publisher, sourceUrl, updatedAt, sourceCode, link)
        }
        StationResult(stations, attributions)
    } catch (e: InvalidResponseException) {
        throw e
    } catch (e: Exception) {
        onParseError()
        null
    }
}

fun submitBlock(dispatcher: RequestDispatcher, id: Long): suspend CoroutineScope.() -> Unit = {
    dispatcher.submit(IdRequest(id), Presets.standard)
}

/**
 * Waits a total of duration milliseconds in two delays, for example 92 then 8 for a duration of
 * 100. A non-positive first delay returns at once, so durations below 8 wait about 8. The block
 * then resumes the stored continuation, if there is one.
 */
fun timerBlock(duration: Long, state: TimerState): suspend CoroutineScope.() -> Unit = {
    delay(duration - 8L)
    delay(8L)
    val continuation = state.continuation
    if (continuation != null) {
        continuation.resume(MarkedResult(TimeMark(duration)))
    }
}
