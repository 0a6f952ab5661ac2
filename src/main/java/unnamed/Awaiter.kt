package unnamed

import android.view.KeyEvent
import java.security.MessageDigest
import java.time.Instant
import org.json.JSONObject

/**
 * A latch a coroutine can wait on (ContinuationQueue). The companion holds the sign-in store's
 * helpers for optional values and the logout queue, the per-account settings file name and
 * reader, and two small Compose helpers.
 */
interface Awaiter {
    /** Returns once the latch is open; suspends until then. */
    suspend fun acquire()

    companion object {
        // At most this many logouts are queued, one fewer while a session is stored.
        private const val MAX_LOGOUTS = 64

        /** Absent or JSON null gives null; otherwise a bounded string (JsonReader.readString). */
        @JvmStatic
        fun readOptionalString(json: JSONObject, key: String, max: Int): String? =
            if (!json.has(key) || json.isNull(key)) null else JsonReader.readString(json, key, max)

        /** A queued logout needs a normalised origin of at most 2048 characters and a valid token. */
        @JvmStatic
        fun validateLogout(logout: PendingLogout) {
            val origin = logout.origin
            if (origin.length > 2048 || UrlUtils.normalizeBaseUrl(origin) != origin || !JsonReader.isValidToken(logout.token)) {
                Validation.fail()
            }
        }

        /**
         * The state with one more session queued for logout. Queuing the stored session signs it
         * out locally: origin, token and the session's Telegram link go. An entry already queued
         * (same origin and token) or one already expired is not added; when the queue is full the
         * entries expiring first make room.
         */
        @JvmStatic
        fun withPendingLogout(state: AuthState, logout: PendingLogout): AuthState {
            val isSession = state.origin == logout.origin && state.sessionToken == logout.token
            var next = if (isSession) state.copy(origin = null, sessionToken = null, telegramLink = null) else state
            val queued = next.pendingLogouts.any { it.origin == logout.origin && it.token == logout.token }
            if (!queued && logout.expiresAt.isAfter(Instant.now())) {
                val limit = if (next.sessionToken != null) MAX_LOGOUTS - 1 else MAX_LOGOUTS
                val kept = next.pendingLogouts.sortedBy { it.expiresAt }.takeLast(limit - 1)
                next = next.copy(pendingLogouts = kept + logout)
            }
            return next
        }

        /**
         * The stored queue and the incoming one joined: one entry per (origin, token), the stored
         * entry first, entries expired at now dropped.
         */
        @JvmStatic
        fun mergeLogouts(stored: List<PendingLogout>, incoming: List<PendingLogout>, now: Instant): List<PendingLogout> {
            val merged = LinkedHashMap<Pair<String, String>, PendingLogout>()
            for (logout in stored + incoming) {
                if (logout.expiresAt.isAfter(now)) {
                    merged.putIfAbsent(Pair(logout.origin, logout.token), logout)
                }
            }
            return merged.values.toList()
        }

        /**
         * The SharedPreferences file of one server and account: "privolix.settings." and the first
         * 16 bytes of SHA-256 over "<baseUrl>\n<accountId>" in hex (an empty account id when signed
         * out).
         */
        @JvmStatic
        fun settingsKey(baseUrl: String, accountId: String?): String {
            val digest = MessageDigest.getInstance("SHA-256").digest("$baseUrl\n${accountId ?: ""}".toByteArray(Charsets.UTF_8))
            return "privolix.settings." + digest.take(16).joinToString("") { "%02x".format(it) }
        }

        /**
         * The settings ClientSettings.toJson wrote, or null for no text or anything else (bad JSON,
         * another version, a missing or mistyped field).
         */
        @JvmStatic
        fun parseSettings(json: String?): ClientSettings? {
            if (json == null) return null
            return try {
                val root = JsonReader.parseObject(json)
                if (root.get("version") != 1) return null
                val points = ArrayList<RoutePoint>()
                val array = root.getJSONArray("points")
                for (index in 0 until array.length()) {
                    val point = array.getJSONObject(index)
                    val credit = point.optJSONObject("geoapify_attribution")
                    val attribution = credit?.let { Attribution(true, it.getString("name"), it.getString("url")) }
                    points.add(RoutePoint(point.getString("value"), point.getBoolean("navigation_stop"), attribution))
                }
                ClientSettings(
                    root.getString("fuel"), root.getString("radius"), root.getString("consumption"), root.getString("range"),
                    root.getString("tank"), root.getString("mode"), root.getBoolean("hide_local_max_price"), points,
                )
            } catch (e: Exception) {
                null
            }
        }

        /** Compose's Key of a key event: the Android key code in the high 32 bits. */
        @JvmStatic
        fun keyOf(event: KeyEvent): Long = event.keyCode.toLong() shl 32

        /**
         * Compose attaches the composition's call stack to an effect's exception here; nothing is
         * attached in this build, and the exception goes on unchanged.
         */
        @JvmStatic
        fun handle(error: Throwable, attach: PriceSourceAction) {
        }
    }
}
