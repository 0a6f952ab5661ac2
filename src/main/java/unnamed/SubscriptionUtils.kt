package unnamed

import java.time.Duration
import java.time.Instant
import org.json.JSONObject

/**
 * The readers NativeAuthApi applies to auth and account answers, the account screen's flag resets
 * and deadline arithmetic, and Compose's draw invalidation. A reader that finds a broken rule
 * throws (JsonReader, ResponseChecks).
 */
object SubscriptionUtils {
    fun parseJson(body: String): JSONObject = JsonReader.parseObject(body)

    fun requireKeys(json: JSONObject, required: Set<String>, allowed: Set<String>) =
        JsonReader.rejectUnknownKeys(json, required, allowed)

    fun requireFields(json: JSONObject, vararg keys: String) = JsonReader.requireKeys(json, *keys)

    /** A JSON boolean (not a string or number). */
    fun getBoolean(json: JSONObject, key: String): Boolean {
        val value = json.get(key)
        if (value !is Boolean) ResponseChecks.failValidation()
        return value as Boolean
    }

    fun optBoolean(json: JSONObject, key: String, default: Boolean): Boolean =
        if (json.has(key)) getBoolean(json, key) else default

    fun getString(json: JSONObject, key: String): String = JsonReader.readString(json, key, 256)

    fun getOptionalString(json: JSONObject, key: String): String? = Awaiter.readOptionalString(json, key, 2048)

    fun getInstant(json: JSONObject, key: String): Instant = JsonReader.readInstant(json, key)

    fun getBoundedString(json: JSONObject, key: String, max: Int): String? = RetryAfterUtils.getBoundedString(json, key, max)

    /**
     * A started e-mail or Google attempt: keys attempt_id (lowercase UUID), attempt_secret (token),
     * expires_at, and nonce (a token; required for Google, null or absent for e-mail).
     */
    fun parseEmailStart(body: String, google: Boolean): EmailAuthStart? {
        val json = parseJson(body)
        val required = setOf("attempt_id", "attempt_secret", "expires_at")
        requireKeys(json, if (google) required + "nonce" else required, required + "nonce")
        val nonce = Awaiter.readOptionalString(json, "nonce", 64)
        if (google != (nonce != null) || nonce != null && !JsonReader.isValidToken(nonce)) {
            ResponseChecks.failValidation()
        }
        return EmailAuthStart(JsonReader.readId(json, "attempt_id"), JsonReader.readSecret(json, "attempt_secret"), nonce,
            getInstant(json, "expires_at"))
    }

    /** The Telegram link of an attempt (JsonReader.verifyDeepLink). */
    fun parseAttemptLink(json: String, reverse: Boolean, telegram: Boolean): TelegramLink =
        JsonReader.verifyDeepLink(json, reverse, telegram)

    /**
     * A session or account answer (finalize, me, the complete calls): a JSON object, handed on
     * whole. The server sends session_token, expires_at and account.
     */
    fun parseResult(body: String): Any? = parseJson(body)

    /** An answer carrying exactly one boolean, e.g. {"configured": true}. */
    fun parseBooleanResult(body: String): Boolean {
        val json = parseJson(body)
        if (json.length() != 1) ResponseChecks.failValidation()
        return getBoolean(json, json.keys().next())
    }

    /** A Telegram link object (JsonReader.parseLink). */
    fun parseLinkResponse(kind: Int, body: String): TelegramLink? = JsonReader.parseLink(kind, body)

    /** The answer of a proof (e-mail code or Google ID token): a JSON object, handed on whole. */
    fun parseVerifyResult(body: String): Any? = parseJson(body)

    /** A started identity-link attempt: the same shape as a started sign-in attempt. */
    fun parseAttemptStart(body: String, google: Boolean): Any? = parseEmailStart(body, google)

    /** Milliseconds from reference to instant (negative when instant lies before it). */
    fun millisBetween(instant: Instant, reference: Instant): Long = Duration.between(reference, instant).toMillis()

    /** Clears the account screen's ten flags; bump also moves the counter so running work goes stale. */
    fun resetAll(
        dispatchers: CoroutineDispatchers, repository: SubscriptionRepository, counter: GenerationCounter,
        f0: MutableState, f1: MutableState, f2: MutableState, f3: MutableState, f4: MutableState, f5: MutableState, f6: MutableState, f7: MutableState, f8: MutableState, f9: MutableState, bump: Boolean,
    ) {
        if (bump) counter.next()
        for (flag in listOf(f0, f1, f2, f3, f4, f5, f6, f7, f8, f9)) flag.value = false
    }

    /** The record's window opened. */
    fun applyStart(
        holder: SyncScope, store: PreferenceStore, dispatchers: CoroutineDispatchers, repository: SubscriptionRepository,
        counter: GenerationCounter, f0: MutableState, f1: MutableState, f2: MutableState, f3: MutableState, f4: MutableState, f5: MutableState, f6: MutableState, f7: MutableState, f8: MutableState, f9: MutableState,
    ) {
        counter.next()
        holder.subscriptionActive.value = true
    }

    /** The record's window closed: its flags are cleared too. */
    fun applyEnd(
        holder: SyncScope, dispatchers: CoroutineDispatchers, repository: SubscriptionRepository, counter: GenerationCounter,
        f0: MutableState, f1: MutableState, f2: MutableState, f3: MutableState, f4: MutableState, f5: MutableState, f6: MutableState, f7: MutableState, f8: MutableState, f9: MutableState,
    ) {
        holder.subscriptionActive.value = false
        resetAll(dispatchers, repository, counter, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, true)
    }

    /** Compose redraws the node; nothing is drawn ahead of time here, so nothing is to be done. */
    fun invalidate(node: Any?) {
    }
}
