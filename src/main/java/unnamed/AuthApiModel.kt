package unnamed

import java.time.Instant

// What NativeAuthApi's parsers hand back.

/** An auth attempt as the API sees it; sessionToken is the session a Telegram attempt becomes. */
data class AuthAttempt(
    @JvmField val attemptId: String,
    @JvmField val attemptSecret: String?,
    @JvmField val sessionToken: String?,
    @JvmField val session: Any?,
    @JvmField val expiresAt: Instant,
)

/** Id and secret of an identity-link attempt, with the e-mail address and code of an e-mail one. */
data class AttemptCredentials(
    @JvmField val attemptId: String,
    @JvmField val attemptSecret: String,
    @JvmField val email: String?,
    @JvmField val code: String?,
)

/** The answer of /auth/telegram/start: the attempt and its Telegram link. */
data class TelegramAuthChallenge(
    @JvmField val attempt: AuthAttempt,
    @JvmField val telegram: TelegramLink,
)

/** The sign-in methods the server offers. */
data class NativeAuthMethods(
    @JvmField val nativeEnabled: Boolean,
    @JvmField val google: Boolean,
    @JvmField val email: Boolean,
    @JvmField val telegramLinking: Boolean,
    @JvmField val telegramReverseLinking: Boolean,
    @JvmField val telegramSignIn: Boolean,
)

/** A started e-mail or Google attempt; a Google one carries the nonce its ID token must contain. */
data class EmailAuthStart(
    @JvmField val attemptId: String,
    @JvmField val attemptSecret: String,
    @JvmField val nonce: String?,
    @JvmField val expiresAt: Instant,
)
