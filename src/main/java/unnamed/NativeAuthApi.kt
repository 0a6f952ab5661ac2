/*
 * Client for a native sign-in and account service. Most methods build a JSON body with org.json,
 * send it to a path appended to baseUrl, and hand the response text to a SubscriptionUtils parser.
 * Sign-in runs in stages: a start call returns an attempt with an id and secret, which later
 * verify, link and finalize calls send back. Account calls carry a session string instead. On a
 * rejected response a method calls ResponseChecks.failValidation and returns null; calls with
 * nothing to return give Unit. The only state is kind and baseUrl, fixed at construction.
 */
package unnamed

import android.net.Network
import org.json.JSONObject

class NativeAuthApi(
    @JvmField val kind: Int,
    baseUrl: String?,
) {
    // Only kind 1 accepts a missing base URL.
    @JvmField
    val baseUrl: String? = when (kind) {
        1 -> baseUrl
        else -> baseUrl!!
    }

    /**
     * Reads the status code nowhere; only the body is parsed. requireKeys gets the four mandatory
     * keys and, as its second set, those keys plus the two optional Telegram keys.
     */
    suspend fun fetchAuthMethods(): NativeAuthMethods? {
        val body = httpRequest(this.baseUrl + "/v1/native/auth/methods").body
        val jsonObject = SubscriptionUtils.parseJson(body)
        val required = SetFactory.stringSetOf("native_enabled", "google", "email", "telegram_linking")
        SubscriptionUtils.requireKeys(jsonObject, required, SetUtils.union(required, SetFactory.stringSetOf("telegram_reverse_linking", "telegram_sign_in")))
        val nativeEnabled = SubscriptionUtils.getBoolean(jsonObject, "native_enabled")
        // When optBoolean finds no value, google falls back to true and email to false.
        val google = SubscriptionUtils.optBoolean(jsonObject, "google", true)
        val email = SubscriptionUtils.optBoolean(jsonObject, "email", false)
        // The two Telegram flags outside the mandatory set are read only when the key is present,
        // and are false otherwise.
        return NativeAuthMethods(
            nativeEnabled = nativeEnabled,
            google = google,
            email = email,
            telegramLinking = SubscriptionUtils.getBoolean(jsonObject, "telegram_linking"),
            telegramReverseLinking = if (jsonObject.has("telegram_reverse_linking")) SubscriptionUtils.getBoolean(jsonObject, "telegram_reverse_linking") else false,
            telegramSignIn = if (jsonObject.has("telegram_sign_in")) SubscriptionUtils.getBoolean(jsonObject, "telegram_sign_in") else false
        )
    }

    /**
     * The same parseEmailStart is used for Google below; the boolean passed (false here, true
     * there) is the only difference.
     */
    suspend fun startEmailAuth(email: String): EmailAuthStart? {
        val body = JSONObject().put("email", email).toString()
        return SubscriptionUtils.parseEmailStart(postJson("/v1/native/auth/email/start", body, null), false)
    }

    suspend fun startGoogleAuth(): EmailAuthStart? {
        return SubscriptionUtils.parseEmailStart(postJson("/v1/native/auth/google/start", "{}", null), true)
    }

    /**
     * With no link parameters the body is the empty object "{}"; with them, the link id and secret
     * are sent so the server can tie the attempt to that link.
     */
    suspend fun startTelegramAuth(params: TelegramLinkParams?): TelegramAuthChallenge? {
        val body = params?.let { link ->
            JSONObject().put("link_id", link.linkId).put("link_secret", link.linkSecret).toString()
        } ?: "{}"
        val response = postJson("/v1/native/auth/telegram/start", body, null)
        val json = SubscriptionUtils.parseJson(response)
        SubscriptionUtils.requireFields(json, "attempt_id", "attempt_secret", "session_token", "expires_at", "telegram_link")
        // The session stays null at this stage; the attempt only carries the id, secret, token and
        // expiry needed by later calls.
        val auth = AuthAttempt(
            attemptId = SubscriptionUtils.getString(json, "attempt_id"),
            attemptSecret = SubscriptionUtils.getOptionalString(json, "attempt_secret"),
            sessionToken = SubscriptionUtils.getOptionalString(json, "session_token"),
            session = null,
            expiresAt = SubscriptionUtils.getInstant(json, "expires_at")
        )
        val expiresAt = auth.expiresAt
        // The second argument to parseAttemptLink records whether link parameters were sent.
        val link = SubscriptionUtils.parseAttemptLink(json.getJSONObject("telegram_link").toString(), params != null, true)
        // isAfter is strict, so a link may expire at the same instant as the attempt. Example:
        // attempt expires 12:00 and link 12:05, so the response is rejected and null returned. A
        // link expiring at 12:00 or earlier is accepted.
        return if (link.expiresAt.isAfter(expiresAt)) {
            ResponseChecks.failValidation()
            null
        } else {
            TelegramAuthChallenge(
                attempt = auth,
                telegram = link
            )
        }
    }

    /**
     * telegram_link_id is added only when a link id is supplied; otherwise the body holds just the
     * attempt credentials.
     */
    suspend fun finalizeAuth(attempt: AuthAttempt, telegramLinkId: String?): Any? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .apply { if (telegramLinkId != null) put("telegram_link_id", telegramLinkId) }
            .toString()
        return SubscriptionUtils.parseResult(postJson("/v1/native/auth/finalize", body, null))
    }

    suspend fun fetchMe(session: String): Any? {
        return SubscriptionUtils.parseResult(getJson("/v1/native/auth/me", session))
    }

    /**
     * Success requires exactly status 204 with an empty body. A 200, or a 204 that carries text,
     * is treated as a validation failure.
     */
    suspend fun setTimeZone(session: String, timeZone: String): Any? {
        val body = JSONObject().put("time_zone", timeZone).toString()
        val response = httpRequest(this.baseUrl + "/v1/native/account/time-zone", "PUT", body, session)
        if (response.status != 204 || response.body.isNotEmpty()) {
            ResponseChecks.failValidation()
            return null
        }
        return Unit
    }

    /**
     * Uses the GET helper with the session, so the result is whatever boolean parseBooleanResult
     * reads from the body.
     */
    suspend fun getTankerkoenigCredential(session: String): Boolean {
        return SubscriptionUtils.parseBooleanResult(getJson("/v1/native/provider/tankerkoenig/credential", session))
    }

    /**
     * Unlike the 204 checks elsewhere, the status code is ignored here; only a true boolean in the
     * body counts as success.
     */
    suspend fun setTankerkoenigApiKey(session: String, apiKey: String): Any? {
        val body = JSONObject().put("api_key", apiKey).toString()
        val response = httpRequest(this.baseUrl + "/v1/native/provider/tankerkoenig/credential", "PUT", body, session)
        if (!SubscriptionUtils.parseBooleanResult(response.body)) {
            ResponseChecks.failValidation()
            return null
        }
        return Unit
    }

    /**
     * Same acceptance rule as setTimeZone: status 204 and no body.
     */
    suspend fun deleteTankerkoenigCredential(session: String): Any? {
        val response = httpRequest(this.baseUrl + "/v1/native/provider/tankerkoenig/credential", "DELETE", session = session)
        if (response.status != 204 || response.body.isNotEmpty()) {
            ResponseChecks.failValidation()
            return null
        }
        return Unit
    }

    /**
     * Start calls pass 6 to parseLinkResponse and claim calls pass 4; the account-level Telegram
     * start and claim below use the same pair.
     */
    suspend fun startTelegramAuthLink(attempt: AuthAttempt): TelegramLink? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .toString()
        return SubscriptionUtils.parseLinkResponse(6, postJson("/v1/native/auth/telegram-link/start", body, null))
    }

    /**
     * Sends both the attempt credentials and the link credentials, so one request binds the
     * existing link to this attempt.
     */
    suspend fun claimTelegramLinkAttempt(attempt: AuthAttempt, params: TelegramLinkParams): TelegramLink? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .put("link_id", params.linkId)
            .put("link_secret", params.linkSecret)
            .toString()
        return SubscriptionUtils.parseLinkResponse(4, postJson("/v1/native/auth/telegram-link/claim", body, null))
    }

    /**
     * Email codes and Google ID tokens both go through parseVerifyResult; only the endpoint and
     * the third field differ.
     */
    suspend fun verifyEmailCode(attempt: AuthAttempt, code: String): Any? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .put("code", code)
            .toString()
        return SubscriptionUtils.parseVerifyResult(postJson("/v1/native/auth/email/verify", body, null))
    }

    suspend fun verifyGoogleToken(attempt: AuthAttempt, idToken: String): Any? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .put("id_token", idToken)
            .toString()
        return SubscriptionUtils.parseVerifyResult(postJson("/v1/native/auth/google/verify", body, null))
    }

    /**
     * Account-level counterpart of startGoogleAuth. It carries the session and uses
     * parseAttemptStart with true, while the email variant below passes false.
     */
    suspend fun startGoogleAccountLink(session: String): Any? {
        return SubscriptionUtils.parseAttemptStart(postJson("/v1/native/account/google/start", "{}", session), true)
    }

    suspend fun startEmailAuthAttempt(session: String, email: String): Any? {
        val body = JSONObject().put("email", email).toString()
        return SubscriptionUtils.parseAttemptStart(postJson("/v1/native/account/email/start", body, session), false)
    }

    /**
     * Takes AttemptCredentials, not AuthAttempt, but sends the same attempt_id and attempt_secret
     * fields.
     */
    suspend fun completeGoogleAttempt(session: String, attempt: AttemptCredentials, idToken: String): Any? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .put("id_token", idToken)
            .toString()
        return SubscriptionUtils.parseResult(postJson("/v1/native/account/google/complete", body, session))
    }

    suspend fun completeEmailAttempt(session: String, attempt: AttemptCredentials, code: String): Any? {
        val body = JSONObject()
            .put("attempt_id", attempt.attemptId)
            .put("attempt_secret", attempt.attemptSecret)
            .put("code", code)
            .toString()
        return SubscriptionUtils.parseResult(postJson("/v1/native/account/email/complete", body, session))
    }

    suspend fun startTelegramAccountLink(session: String): TelegramLink? {
        return SubscriptionUtils.parseLinkResponse(6, postJson("/v1/native/account/telegram/start", "{}", session))
    }

    suspend fun claimTelegramLink(session: String, params: TelegramLinkParams): TelegramLink? {
        val body = JSONObject()
            .put("link_id", params.linkId)
            .put("link_secret", params.linkSecret)
            .toString()
        return SubscriptionUtils.parseLinkResponse(4, postJson("/v1/native/account/telegram/claim", body, session))
    }

    /**
     * Only the link id is sent; the session identifies the account the link is completed for.
     */
    suspend fun completeTelegramLink(session: String, linkId: String): Any? {
        val body = JSONObject().put("link_id", linkId).toString()
        return SubscriptionUtils.parseResult(postJson("/v1/native/account/telegram/complete", body, session))
    }

    /**
     * The only call that passes a Network to httpRequest. No body is sent, and success again means
     * 204 with an empty body.
     */
    suspend fun logout(session: String, network: Network?): Any? {
        val response = httpRequest(this.baseUrl + "/v1/native/auth/logout", "POST", session = session, network = network)
        if (response.status != 204 || response.body.isNotEmpty()) {
            ResponseChecks.failValidation()
            return null
        }
        return Unit
    }

    /**
     * The body carries the fixed confirmation "delete". Only status 200 is accepted, and status is
     * read with a 20-character bound.
     */
    suspend fun deleteAccount(session: String): String? {
        val body = JSONObject().put("confirmation", "delete").toString()
        val response = httpRequest(this.baseUrl + "/v1/native/account", "DELETE", body, session)
        if (response.status != 200) {
            ResponseChecks.failValidation()
            return null
        }
        val status = SubscriptionUtils.getBoundedString(SubscriptionUtils.parseJson(response.body), "status", 20)
        // Any value other than "deleted" or "requested", including another valid string, is
        // treated as a failure and returns null.
        return if (status in SetFactory.stringSetOf("deleted", "requested")) {
            status
        } else {
            ResponseChecks.failValidation()
            null
        }
    }

    /**
     * Both helpers return only the body and discard the status, so callers depend on their parser
     * to reject error responses.
     */
    suspend fun getJson(path: String, session: String?): String {
        return httpRequest(this.baseUrl + path, session = session).body
    }

    suspend fun postJson(path: String, body: String, session: String?): String {
        return httpRequest(this.baseUrl + path, "POST", body, session).body
    }

    /**
     * Kind 1 prints its base URL in angle brackets; other kinds use the default Object text.
     */
    override fun toString(): String = when (kind) {
        1 -> "<" + baseUrl + ">"
        else -> super.toString()
    }
}
