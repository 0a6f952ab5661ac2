/*
 * Talks to a fuel-price backend: it builds nearby-station and route-plan requests, sends them
 * through runWebRequest, and checks each JSON reply strictly before turning it into model objects.
 * Route planning loops, posting the same body and sleeping on each 202 until a 200 arrives or the
 * twelve-minute deadline passes. Parsing goes from the response root to parseStation and
 * parseFuelPrice for each entry, then to parseAttributions; one HashSet of ids is passed through
 * every parseStation call of a response, so duplicate ids are rejected. Any failure of shape,
 * range or consistency goes to requesterInvariant(), and mergeStations joins a free nearby result
 * with a native one.
 */
package unnamed

import android.os.SystemClock
import java.net.URI
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The 4 MiB cap is passed to every runWebRequest call in this file.
 */
private const val MAX_RESPONSE_BYTES = 4 * 1024 * 1024
/**
 * This is 720,000 ms, measured against SystemClock.elapsedRealtime, which keeps counting while the
 * device sleeps.
 */
private val ROUTE_POLL_TIMEOUT_MS = 12 * 60 * 1000
/**
 * Upper- and lower-case hex are both accepted here; parseStation checks uniqueness on the
 * lowercased id.
 */
private val UUID_PATTERN = Pattern.compile("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}")
private val COUNTRY_CODE_PATTERN = Pattern.compile("[A-Z]{2}")
private val CURRENCY_CODE_PATTERN = Pattern.compile("[A-Z]{3}")

/**
 * These twelve codes are the only fuels parseFuelPrice accepts, and the list size also caps how
 * many prices one station may carry in parseStationsResponse.
 */
@JvmField
val FUEL_TYPES = listOf(
    "gasoline_e5",
    "gasoline_e10",
    "gasoline_95",
    "gasoline_98",
    "diesel",
    "premium_diesel",
    "lpg",
    "cng",
    "lng",
    "e85",
    "hydrogen",
    "adblue",
)
/**
 * Which of these values are allowed depends on the flags passed to parseFuelPrice.
 */
private val FRESHNESS = setOf("fresh", "aging", "stale", "unknown")
private val SOURCE_CLASSES = setOf("official", "commercial", "other")

/**
 * Calls the free endpoint; limit=20 is requested, while parseStationsResponse accepts up to 40
 * entries.
 */
suspend fun fetchNearbyStations(params: StationSearchParams): ParsedStations? {
    // A radius outside 0.5 to 10.0, such as 0.4, throws IllegalArgumentException before any
    // network call.
    require(params.radiusKm in 0.5..10.0)
    // The coordinates and radius are written with Kotlin's default Double formatting and are not
    // URL-encoded.
    val urlText = "${params.baseUrl}/v1/free/stations/nearby" +
        "?lat=${params.latitude}&lon=${params.longitude}" +
        "&radius_km=${params.radiusKm}&limit=20&fuel=all"
    val response = runWebRequest(
        urlText = urlText,
        maxResponseBytes = MAX_RESPONSE_BYTES,
    )
    return parseStationsResponse(response.body, response.mitecoId)
}

/**
 * The native endpoint sends the bearer token and asks for 40 results, matching the 40-entry cap in
 * parseStationsResponse; no radius check is made here.
 */
suspend fun fetchNativeNearbyStations(params: StationSearchParams, bearerToken: String): ParsedStations? {
    val urlText = "${params.baseUrl}/v1/native/pro/stations/nearby" +
        "?lat=${params.latitude}&lon=${params.longitude}&radius_km=${params.radiusKm}&limit=40&fuel=all"
    val response = runWebRequest(
        urlText = urlText,
        bearerToken = bearerToken,
        maxResponseBytes = MAX_RESPONSE_BYTES,
    )
    return parseStationsResponse(response.body, response.mitecoId)
}

/**
 * Returns only on a validated 200 reply; onPreparing receives the wait in seconds before each
 * pause.
 */
suspend fun fetchRoutePlan(
    baseUrl: String,
    request: RoutePlanRequest,
    bearerToken: String,
    onPreparing: suspend (Int) -> Unit,
): RoutePlanResult? {
    // The deadline is fixed once and checked only at the top of the loop, so a request in flight
    // or a wait of up to 30 s can run past it.
    val deadline = SystemClock.elapsedRealtime() + ROUTE_POLL_TIMEOUT_MS
    // The loop ends only through a return or the timeout exception.
    while (true) {
        if (SystemClock.elapsedRealtime() > deadline) throw RouteTimeoutException()
        // The body is rebuilt on every pass from the same request, so each poll sends the same
        // payload.
        val body = JSONObject()
            .put(
                "origin",
                JSONObject()
                    .put("latitude", request.origin.latitude)
                    .put("longitude", request.origin.longitude),
            )
            .put(
                "destination",
                JSONObject()
                    .put("latitude", request.destinationLatitude)
                    .put("longitude", request.destinationLongitude),
            )
            .put(
                "waypoints",
                JSONArray().apply {
                    // Waypoints keep their list order; an empty list is sent as [].
                    request.waypoints.forEach { point ->
                        put(JSONObject().put("latitude", point.latitude).put("longitude", point.longitude))
                    }
                },
            )
            .put("fuel_type", request.fuelType)
            .put("consumption_l_per_100km", request.consumption)
            .put("range_remaining_km", request.rangeRemaining)
            .put("include_stations", request.includeStations)
            .put("route_mode", request.routeMode)
            .also { payload ->
                request.stationScope?.let {
                    // hide_local_max_price is sent only together with station_scope.
                    payload.put("station_scope", it).put("hide_local_max_price", request.hideLocalMaxPrice)
                }
                request.tankCapacity?.let { payload.put("tank_capacity_liters", it.toDouble()) }
            }
            .toString()
        // Planning uses a 20-second connect timeout; the other calls use runWebRequest's default.
        val response = runWebRequest(
            urlText = "$baseUrl/v1/native/routes/plan",
            method = "POST",
            body = body,
            bearerToken = bearerToken,
            maxResponseBytes = MAX_RESPONSE_BYTES,
            connectTimeoutMs = 20_000L,
        )
        when (response.statusCode) {
            200 -> {
                val fuelType = request.fuelType
                val hasCorridor = request.stationScope == "corridor"
                // Only an absent marker or the exact value "unavailable" is accepted; any other
                // value rejects the reply.
                val germanyUnavailable = when (response.unavailableMarker) {
                    null -> false
                    "unavailable" -> true
                    else -> return requesterInvariant()
                }
                val root = strictObject(response.body)
                val rootKeys = setOf(
                    "status",
                    "distance_km",
                    "duration_s",
                    "required_fuel_liters",
                    "geometry",
                    "stations",
                    "attributions",
                )
                // The seven listed keys must all be present, and germany_status is the only extra
                // key allowed.
                requireKeys(root, rootKeys, rootKeys + "germany_status")
                if (root.getBoundedString("status", 16) != "ready") return requesterInvariant()
                val distanceKm = root.requiredDouble("distance_km", 0.0, Double.MAX_VALUE)
                val requiredFuelLiters = root.requiredDouble("required_fuel_liters", 0.0, Double.MAX_VALUE)
                val durationSeconds = root.requiredLong("duration_s", false)
                // requiredDouble lets zero through, so a zero distance, fuel amount or duration is
                // rejected here.
                if (distanceKm <= 0.0 || requiredFuelLiters <= 0.0 || durationSeconds <= 0L) {
                    return requesterInvariant()
                }
                val geometry = root.getJSONObject("geometry")
                rejectUnknownKeys(geometry, "type", "coordinates")
                if (geometry.getBoundedString("type", 16) != "LineString") return requesterInvariant()
                val coordinates = geometry.getJSONArray("coordinates")
                // A route needs between 2 and 100,000 points.
                if (coordinates.length() !in 2..100_000) return requesterInvariant()
                // GeoJSON order: longitude first, then latitude.
                val path = (0 until coordinates.length()).map { index ->
                    val point = coordinates.getJSONArray(index)
                    // This return sits inside the inline map lambda, so it leaves fetchRoutePlan
                    // itself.
                    if (point.length() != 2) return requesterInvariant()
                    val longitude = point.requiredDoubleAt(0, -180.0, 180.0)
                    val latitude = point.requiredDoubleAt(1, -90.0, 90.0)
                    // Longitude and latitude keep the GeoJSON order in the pair.
                    CoordinatePair(longitude, latitude)
                }
                val stationsJson = root.getJSONArray("stations")
                // A corridor scope allows up to 212 stations; any other scope allows 40.
                if (stationsJson.length() > if (hasCorridor) 212 else 40) return requesterInvariant()
                // This set is shared by all stations in the reply, so a repeated id anywhere fails
                // parseStation.
                val identifiers = HashSet<String>()
                val routeStations = (0 until stationsJson.length()).map { index ->
                    val stationJson = stationsJson.getJSONObject(index)
                    // recommended_stop is an allowed key only when the corridor scope was
                    // requested.
                    val requiredKeys = setOf("id", "country_code", "latitude", "longitude", "distance_meters", "price")
                    requireKeys(
                        stationJson,
                        requiredKeys,
                        requiredKeys + setOf(
                            "name",
                            "brand",
                            "address_line",
                            "postal_code",
                            "locality",
                            "route_distance_km",
                            "required_fuel_liters",
                            "reachable_estimate",
                            "is_start_nearby",
                        ) + (if (hasCorridor) setOf("recommended_stop") else emptySet()),
                    )
                    val station = parseStation(stationJson, identifiers)
                    // The price must match the requested fuel or a compatible one, must be fresh
                    // or aging, and may lack timestamps only for DE stations.
                    val price = parseFuelPrice(
                        stationJson.getJSONObject("price"),
                        fuelType,
                        false,
                        true,
                        station.country == "DE",
                    )
                    // Optional route figures stay null when their keys are absent.
                    SearchResult(
                        station,
                        price,
                        if (stationJson.has("route_distance_km")) {
                            stationJson.requiredDouble("route_distance_km", 0.0, Double.MAX_VALUE)
                        } else {
                            null
                        },
                        if (stationJson.has("required_fuel_liters")) {
                            stationJson.requiredDouble("required_fuel_liters", 0.0, Double.MAX_VALUE)
                        } else {
                            null
                        },
                        if (stationJson.has("reachable_estimate")) {
                            stationJson.requiredBoolean("reachable_estimate")
                        } else {
                            null
                        },
                        (if (stationJson.has("is_start_nearby")) stationJson.requiredBoolean("is_start_nearby") else null)
                            ?: false,
                        if (stationJson.has("recommended_stop")) {
                            stationJson.requiredBoolean("recommended_stop")
                        } else {
                            null
                        },
                    )
                }
                val attributionsJson = root.getJSONArray("attributions")
                // A French station in the list makes an empty attributions array invalid.
                val hasFrenchStation = routeStations.any { it.station.country == "FR" }
                val attributions = parseAttributions(attributionsJson, hasFrenchStation, response.mitecoId)
                // Prices without a timestamp are only accepted when the German source is credited.
                if (routeStations.any { it.price.updatedAt == null } &&
                    attributions.none { it.code == "de_tankerkoenig" }
                ) {
                    return requesterInvariant()
                }
                val germanyStatus = if (root.has("germany_status")) {
                    root.getBoundedString("germany_status", 20)
                } else {
                    null
                }
                // Any present germany_status outside these four values rejects the reply.
                if (germanyStatus != null &&
                    germanyStatus !in setOf("available", "missing_key", "rate_limited", "unavailable")
                ) {
                    return requesterInvariant()
                }
                // The hint must be one or two digits in 1..60 and is kept only when germany_status
                // is rate_limited; for example "07" gives 7, and "120" fails the pattern.
                val germanyRetryAfter = response.rateLimitHint
                    ?.takeIf { Pattern.compile("[0-9]{1,2}").matcher(it).matches() }
                    ?.toIntOrNull()
                    ?.takeIf { it in 1..60 && germanyStatus == "rate_limited" }
                val minHint = response.minConfidence
                val maxHint = response.maxConfidence
                // Both hints must be single digits from 0 to 4 with min <= max; for example "3"
                // and "1" give null for both.
                val hintRange = if (
                    minHint != null && Pattern.compile("[0-4]").matcher(minHint).matches() &&
                    maxHint != null && Pattern.compile("[0-4]").matcher(maxHint).matches()
                ) {
                    val minimum = minHint.toInt()
                    val maximum = maxHint.toInt()
                    Pair(minimum, maximum).takeIf { minimum <= maximum }
                } else {
                    null
                }
                return RoutePlanResult(
                    distanceKm,
                    durationSeconds,
                    requiredFuelLiters,
                    path,
                    routeStations,
                    attributions,
                    germanyStatus,
                    germanyUnavailable,
                    germanyRetryAfter,
                    hintRange?.first,
                    hintRange?.second,
                )
            }
            // A 202 reply must say "preparing" and carry a retry time of 1 to 30 seconds;
            // otherwise it is rejected.
            202 -> {
                // The route is still being prepared; wait the announced seconds and ask again.
                val payload = strictObject(response.body)
                rejectUnknownKeys(payload, "status")
                val status = payload.getBoundedString("status", 16)
                val retryAfterSeconds = response.retryAfter?.toIntOrNull()?.takeIf { it in 1..30 }
                if (status != "preparing" || retryAfterSeconds == null) return requesterInvariant()
                // The callback runs before the pause, so the UI can show the wait first.
                onPreparing(retryAfterSeconds)
                // delay suspends without blocking and ends early if the coroutine is cancelled.
                delay(retryAfterSeconds * 1_000L)
            }
            else -> return requesterInvariant()
        }
    }
}

@Throws(JSONException::class)
fun JSONArray.requiredDoubleAt(index: Int, minimum: Double, maximum: Double): Double {
    val number = get(index) as? Number ?: return requesterInvariant()
    val value = number.toDouble()
    if (value.isFinite() && minimum <= value && value <= maximum) return value
    return requesterInvariant()
}

/**
 * A missing key makes get throw JSONException; the checks that follow match requiredDoubleAt.
 */
fun JSONObject.requiredDouble(key: String, minimum: Double, maximum: Double): Double {
    val number = get(key) as? Number ?: return requesterInvariant()
    val value = number.toDouble()
    if (value.isFinite() && minimum <= value && value <= maximum) return value
    return requesterInvariant()
}

/**
 * Native stations come first, then nearby stations whose id is not already present, capped at 40;
 * for example 30 native plus 25 nearby with 5 shared gives 50, trimmed to 40.
 */
internal fun mergeStations(nearby: StationResult, native: ParsedStations?): StationResult {
    val nativeStations = native?.stations.orEmpty()
    val nativeIds = nativeStations.map { it.id }.toSet()
    val uniqueNearby = nearby.stations.filterNot { it.id in nativeIds }
    val mergedStations = (nativeStations + uniqueNearby).take(40)
    // Sources are deduplicated by code, or by url when the code is null, together with updatedAt
    // and mitecoId; distinctBy keeps the first one, so nearby sources win.
    val sources = (nearby.sources + native?.attributions.orEmpty())
        .distinctBy { StationKey(it.code ?: it.url, it.updatedAt, it.mitecoId) }
    return StationResult(mergedStations, sources)
}

/**
 * An absent or JSON-null key gives null, a non-string value is rejected, and length is counted in
 * code points after trimming; for example "   " gives null.
 */
fun JSONObject.getOptionalString(key: String, maxLength: Int): String? {
    if (!has(key) || isNull(key)) return null
    val text = (get(key) as? String)?.trim() ?: return requesterInvariant()
    if (text.codePointCount(0, text.length) > maxLength) return requesterInvariant()
    return if (text.isBlank()) null else text
}

/**
 * Any exception other than InvalidStationResponseException, including JSONException for a missing
 * or mistyped key, goes to requesterInvariant.
 */
internal fun parseStationsResponse(body: String, runtimeMitecoId: String?): ParsedStations? = try {
    val root = strictObject(body)
    rejectUnknownKeys(root, "stations", "attributions")
    val array = root.getJSONArray("stations")
    if (array.length() > 40) throw InvalidStationResponseException()
    val identifiers = HashSet<String>()
    val stations = ArrayList<Station>(array.length())
    val rows = ArrayList<SearchResult>()
    for (index in 0 until array.length()) {
        val stationJson = array.getJSONObject(index)
        val requiredKeys = setOf("id", "country_code", "latitude", "longitude", "distance_meters", "prices")
        requireKeys(
            stationJson,
            requiredKeys,
            requiredKeys + setOf("name", "brand", "address_line", "postal_code", "locality"),
        )
        val station = parseStation(stationJson, identifiers)
        val prices = stationJson.getJSONArray("prices")
        // Each station carries between 1 and 12 prices.
        if (prices.length() !in 1..FUEL_TYPES.size) throw InvalidStationResponseException()
        // Each fuel may appear at most once per station.
        val fuels = HashSet<String>()
        for (priceIndex in 0 until prices.length()) {
            // With germanStation false, updated_at and age_seconds are required keys, and any
            // freshness value is accepted.
            val price = parseFuelPrice(prices.getJSONObject(priceIndex), null, true, false, false)
            if (!fuels.add(price.fuel)) throw InvalidStationResponseException()
            // Each price becomes its own row, so one station can produce several rows but appears
            // once in stations.
            rows += SearchResult(station, price, null, null, null, false, null)
        }
        stations += station
    }
    // Every station has at least one price, so rows are non-empty exactly when stations are, and
    // then attributions must not be empty.
    ParsedStations(stations, rows, parseAttributions(root.getJSONArray("attributions"), rows.isNotEmpty(), runtimeMitecoId))
} catch (error: InvalidStationResponseException) {
    throw error
} catch (ignored: Exception) {
    requesterInvariant()
}

fun parseAttributions(
    array: JSONArray,
    requireAttributions: Boolean,
    runtimeMitecoId: String?,
): ArrayList<DataSource> {
    // At most 100 sources are allowed; an empty array fails only when requireAttributions is true.
    if (array.length() > 100 || (requireAttributions && array.length() == 0)) return requesterInvariant()
    val codes = HashSet<String>()
    return ArrayList<DataSource>(array.length()).apply {
        repeat(array.length()) {
            val sourceJson = array.getJSONObject(it)
            val requiredKeys = setOf("source_code", "source_name", "publisher", "source_url")
            requireKeys(sourceJson, requiredKeys, requiredKeys + "data_updated_at")
            val sourceCode = sourceJson.getBoundedString("source_code", 64)
            // The code must start with a lowercase letter and be 3 to 64 characters long, for
            // example "ab" fails, and it must be unique within the array.
            if (!Pattern.compile("[a-z][a-z0-9_]{2,63}").matcher(sourceCode).matches() || !codes.add(sourceCode)) {
                return requesterInvariant()
            }
            val url = sourceJson.getBoundedString("source_url", 2048)
            // A malformed URL such as one with spaces makes URI throw, and the source is rejected.
            val uri = try {
                URI(url)
            } catch (ignored: Exception) {
                return requesterInvariant()
            }
            // Only plain https links without credentials, query or fragment are shown to the user.
            if (uri.scheme != "https" || uri.host.isNullOrBlank() || uri.rawUserInfo != null ||
                uri.rawQuery != null || uri.rawFragment != null
            ) {
                return requesterInvariant()
            }
            add(
                DataSource(
                    sourceName = sourceJson.getBoundedString("source_name", 200),
                    publisher = sourceJson.getBoundedString("publisher", 200),
                    url = url,
                    updatedAt = if (sourceJson.has("data_updated_at") && !sourceJson.isNull("data_updated_at")) {
                        // The timestamp is stored in the form produced by toString of the parsed
                        // value.
                        sourceJson.requiredUtcDateTime("data_updated_at").toString()
                    } else {
                        null
                    },
                    code = sourceCode,
                    mitecoId = RetryAfterUtils.validateMitecoId(sourceCode, runtimeMitecoId),
                )
            )
        }
    }
}

// Converts a decimal price such as "1.789" into millionths of the currency unit.
fun parsePriceMicros(price: String): Long {
    // A dot and one to six decimals are required, with no leading zeros: "1.789" passes, while "2"
    // and "01.5" fail.
    if (!Pattern.compile("(?:0|[1-9][0-9]*)\\.[0-9]{1,6}").matcher(price).matches()) return requesterInvariant()
    val parts = price.split('.')
    val whole = parts[0].toLongOrNull() ?: return requesterInvariant()
    // Padding the decimals scales them to millionths; "789" becomes 789000, so "1.789" gives
    // 1,789,000.
    val fraction = parts[1].padEnd(6, '0').toLongOrNull() ?: return requesterInvariant()
    // This check keeps whole * 1,000,000 + fraction from overflowing Long.
    if (whole > (Long.MAX_VALUE - fraction) / 1_000_000L) return requesterInvariant()
    val micros = whole * 1_000_000L + fraction
    // A zero price such as "0.0" is rejected.
    return micros.takeIf { it > 0L } ?: requesterInvariant()
}

fun parseFuelPrice(
    json: JSONObject,
    requestedFuel: String?,
    allowAnyFreshness: Boolean,
    allowCompatibleFuel: Boolean,
    germanStation: Boolean,
): FuelPrice {
    val baseKeys = setOf("fuel", "price", "currency", "unit", "freshness", "source_class")
    // German stations may omit updated_at and age_seconds; all other stations must send both keys,
    // though their values may be JSON null.
    requireKeys(
        json,
        if (germanStation) baseKeys else baseKeys + setOf("updated_at", "age_seconds"),
        baseKeys + setOf("updated_at", "age_seconds", "source_updated_at"),
    )
    val fuel = json.getBoundedString("fuel", 32)
    // A fuel other than the requested one passes only when allowCompatibleFuel is set and it is
    // among compatibleFuelTypes.
    if (fuel !in FUEL_TYPES ||
        (requestedFuel != null && fuel != requestedFuel &&
            (!allowCompatibleFuel || fuel !in compatibleFuelTypes(requestedFuel)))
    ) {
        return requesterInvariant()
    }
    val price = json.getBoundedString("price", 64)
    val currency = json.getBoundedString("currency", 3)
    if (!CURRENCY_CODE_PATTERN.matcher(currency).matches()) return requesterInvariant()
    val unit = json.getBoundedString("unit", 32)
    if (unit !in setOf("litre", "kilogram", "kilowatt_hour")) return requesterInvariant()
    val freshness = json.getBoundedString("freshness", 16)
    // Without allowAnyFreshness, "stale" always fails and "unknown" passes only for German
    // stations.
    if (freshness !in FRESHNESS ||
        !(allowAnyFreshness || freshness in setOf("fresh", "aging") || (germanStation && freshness == "unknown"))
    ) {
        return requesterInvariant()
    }
    val sourceClass = json.getBoundedString("source_class", 16)
    if (sourceClass !in SOURCE_CLASSES) return requesterInvariant()
    val observedAt = if (json.has("updated_at") && !json.isNull("updated_at")) {
        json.requiredUtcDateTime("updated_at")
    } else {
        null
    }
    val age = if (json.has("age_seconds") && !json.isNull("age_seconds")) {
        json.requiredLong("age_seconds", true)
    } else {
        null
    }
    val sourceUpdatedAt = json.optionalDate("source_updated_at")
    // Without an observation time only German placeholder prices of unknown freshness are allowed.
    if ((observedAt == null) != (age == null) ||
        (observedAt == null && sourceUpdatedAt != null) ||
        (observedAt == null && !(germanStation && freshness == "unknown" && sourceClass == "other"))
    ) {
        return requesterInvariant()
    }
    // The raw price text is kept alongside its micro value.
    return FuelPrice(fuel, price, parsePriceMicros(price), currency, unit, observedAt, sourceUpdatedAt, age, freshness, sourceClass)
}

fun parseStation(json: JSONObject, identifiers: HashSet<String>): Station {
    // The id is at most 36 characters in UUID form; because it is lowercased before being added,
    // "ABC…" and "abc…" count as duplicates.
    val id = json.getBoundedString("id", 36)
    if (!UUID_PATTERN.matcher(id).matches() || !identifiers.add(id.lowercase())) return requesterInvariant()
    val country = json.getBoundedString("country_code", 2)
    if (!COUNTRY_CODE_PATTERN.matcher(country).matches()) return requesterInvariant()
    return Station(
        id,
        country,
        json.getOptionalString("name", 300),
        json.getOptionalString("brand", 200),
        json.getOptionalString("address_line", 500),
        json.getOptionalString("locality", 200),
        json.getOptionalString("postal_code", 32),
        json.requiredDouble("latitude", -90.0, 90.0),
        json.requiredDouble("longitude", -180.0, 180.0),
        json.requiredLong("distance_meters", true),
    )
}

/**
 * Unlike the JSON helpers, this throws IllegalArgumentException on failure; "NaN" parses but fails
 * isFinite, and a null maximum leaves no upper bound.
 */
fun parseBoundedDouble(text: String, minimum: Double, maximum: Double?): Double {
    val value = text.toDoubleOrNull()
    if (value == null || !value.isFinite() || value < minimum || maximum != null && value > maximum) {
        throw IllegalArgumentException()
    }
    return value
}

fun JSONObject.requiredLong(key: String, allowZero: Boolean): Long {
    // The value is checked through Double, so 3.0 gives 3 while 3.5 fails; values of 2^63 or more
    // fail, and integers above 2^53 lose precision.
    val number = get(key) as? Number ?: return requesterInvariant()
    val value = number.toDouble()
    if (!value.isFinite() || value % 1.0 != 0.0 || value >= Long.MAX_VALUE.toDouble()) return requesterInvariant()
    val result = value.toLong()
    // Negative values always fail, and zero passes only when allowZero is true.
    if (result < 0L || (!allowZero && result == 0L)) return requesterInvariant()
    return result
}
