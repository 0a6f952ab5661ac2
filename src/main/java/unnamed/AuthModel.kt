package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The sign-in state as the encrypted store keeps it (its JSON form is in NativeAuthStore).

/**
 * The decrypted sign-in state: the session (origin and token, both or neither), a sign-in or
 * identity-link attempt in progress, a Telegram link of the session, a Telegram link that came back
 * to the app by deep link, and sessions still to be logged out on the server.
 */
data class AuthState(
    @JvmField val origin: String?,
    @JvmField val sessionToken: String?,
    @JvmField val pending: PendingAuth?,
    @JvmField val telegramLink: TelegramLink? = null,
    @JvmField val telegramReverseLink: TelegramLinkParams? = null,
    @JvmField val pendingLogouts: List<PendingLogout> = emptyList(),
) {
    // Each set bit of defaultMask (bit 0 = origin … bit 5 = pendingLogouts) takes that field's
    // default instead of the given value; 24 leaves both Telegram links empty.
    constructor(
        origin: String?,
        sessionToken: String?,
        pending: PendingAuth?,
        telegramLink: TelegramLink?,
        telegramReverseLink: TelegramLinkParams?,
        pendingLogouts: List<PendingLogout>?,
        defaultMask: Int,
    ) : this(
        if (defaultMask and 1 != 0) null else origin,
        if (defaultMask and 2 != 0) null else sessionToken,
        if (defaultMask and 4 != 0) null else pending,
        if (defaultMask and 8 != 0) null else telegramLink,
        if (defaultMask and 16 != 0) null else telegramReverseLink,
        if (defaultMask and 32 != 0 || pendingLogouts == null) emptyList() else pendingLogouts,
    )

    /** True when nothing at all is stored. */
    fun isEmpty(): Boolean =
        origin == null && pending == null && telegramLink == null && telegramReverseLink == null && pendingLogouts.isEmpty()

    companion object {
        /** The state with its logout queue replaced, unless bit 5 of keepMask keeps the old one. */
        @JvmStatic
        fun copy(state: AuthState, unused: Any?, pendingLogouts: List<PendingLogout>, keepMask: Int): AuthState =
            if (keepMask and 32 != 0) state else state.copy(pendingLogouts = pendingLogouts)
    }
}

/**
 * The pending record's role as the sign-in screens hand it around; the record itself is
 * PendingAuth. Its companion also holds the IO dispatcher the account screen loads the store on.
 */
interface IoDispatcher : ProofRecord {
    fun createAuthAttempt(): AuthAttempt

    fun copy(stage: String): PendingAuth

    companion object {
        @JvmField
        val instance: CoroutineDispatcher = Dispatchers.IO
    }
}

/**
 * A sign-in (purpose "sign_in") or identity-link ("identity_link") attempt in progress with
 * provider "google", "email" or "telegram", at stage "started", "proof_verified" or
 * "telegram_link". The three Telegram link fields and the link expiry are set together, exactly at
 * stage "telegram_link". A Telegram attempt carries the session token it will become
 * (candidateToken); a Google one carries the nonce its ID token must contain.
 */
data class PendingAuth(
    @JvmField val origin: String,
    @JvmField val purpose: String,
    @JvmField val provider: String,
    @JvmField val attemptId: String,
    @JvmField val attemptSecret: String,
    @JvmField val candidateToken: String?,
    @JvmField val nonce: String?,
    @JvmField val expiresAt: Instant,
    @JvmField val stage: String,
    @JvmField val telegramLinkId: String?,
    @JvmField val telegramDeepLink: String?,
    @JvmField val comparisonCode: String?,
    @JvmField val telegramLinkExpiresAt: Instant?,
) : IoDispatcher {
    /** The Telegram link this attempt waits on; it names the Telegram side of the attempt. */
    val externalId: String?
        get() = telegramLinkId

    override fun getNonce(): String? = nonce

    override fun createAuthAttempt(): AuthAttempt = AuthAttempt(attemptId, attemptSecret, candidateToken, null, expiresAt)

    override fun copy(stage: String): PendingAuth = copy(stage = stage, origin = origin)
}

/** A Telegram link handed out by the server: the user opens deepLink in Telegram. */
data class TelegramLink(
    @JvmField val linkId: String,
    @JvmField val deepLink: String,
    @JvmField val comparisonCode: String,
    @JvmField val expiresAt: Instant,
)

/**
 * A Telegram link that came back to the app by deep link (id and secret), and the link the server
 * answered once the app claimed it for the signed-in account.
 */
data class TelegramLinkParams(
    @JvmField val origin: String,
    @JvmField val linkId: String,
    @JvmField val linkSecret: String,
    @JvmField val claimedLink: TelegramLink?,
)

/** A session token to revoke on the server until expiresAt. */
data class PendingLogout(
    @JvmField val origin: String,
    @JvmField val token: String,
    @JvmField val expiresAt: Instant,
)
