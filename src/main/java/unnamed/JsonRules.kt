package unnamed

import java.time.Instant
import org.json.JSONObject
import org.json.JSONTokener

// JSON value rules of the station and route answers (a rule broken means the whole answer is rejected).

/** A value failed validation: the answer is rejected with InvalidResponseException. */
fun requesterInvariant(): Nothing = throw InvalidResponseException()

/** Marks a body that could not be read at all; the caller then gives up with null. */
fun onParseError() {
}

/** Marks a single rejected value; the caller then returns null for it. */
fun noteRejectedValue() {
}

/** The whole text is one JSON object with nothing but whitespace after it. */
fun strictObject(text: String): JSONObject {
    val tokener = JSONTokener(text)
    val root = tokener.nextValue() as? JSONObject ?: requesterInvariant()
    if (tokener.nextClean() != '\u0000') requesterInvariant()
    return root
}

/** Every required key is present and no key lies outside allowed. */
fun requireKeys(json: JSONObject, required: Set<String>, allowed: Set<String>) {
    for (key in required) {
        if (!json.has(key)) requesterInvariant()
    }
    for (key in json.keys()) {
        if (key !in allowed) requesterInvariant()
    }
}

/** The object has exactly these keys. */
fun rejectUnknownKeys(json: JSONObject, vararg keys: String) {
    val set = keys.toSet()
    requireKeys(json, set, set)
}

/** A non-blank, trimmed string of at most maxCodePoints code points without control characters. */
fun JSONObject.getBoundedString(key: String, maxCodePoints: Int): String =
    RetryAfterUtils.getBoundedString(this, key, maxCodePoints) ?: requesterInvariant()

fun JSONObject.requiredBoolean(key: String): Boolean = get(key) as? Boolean ?: requesterInvariant()

/** A UTC instant written with a trailing Z, e.g. 2025-12-16T10:00:00Z. */
fun JSONObject.requiredUtcDateTime(key: String): Instant {
    val text = getBoundedString(key, 500)
    if (!text.endsWith("Z")) requesterInvariant()
    return try {
        Instant.parse(text)
    } catch (e: Exception) {
        requesterInvariant()
    }
}

/** Absent or JSON null gives null; otherwise a UTC instant as in requiredUtcDateTime. */
fun JSONObject.optionalDate(key: String): Instant? =
    if (!has(key) || isNull(key)) null else requiredUtcDateTime(key)

/** Fuels a route-plan price may carry in place of the requested one. */
fun compatibleFuelTypes(fuelType: String): Collection<String> = when (fuelType) {
    "gasoline_e5" -> listOf("gasoline_95")
    "gasoline_95" -> listOf("gasoline_e5")
    else -> emptyList()
}

/** Bounded string of the lenient station parser: a broken rule throws InvalidResponseException. */
fun requireString(json: JSONObject, key: String, maxCodePoints: Int): String = json.getBoundedString(key, maxCodePoints)

/** Optional trimmed string of the lenient station parser (absent, null or blank gives null). */
fun optionalString(json: JSONObject, key: String, maxCodePoints: Int): String? = json.getOptionalString(key, maxCodePoints)
