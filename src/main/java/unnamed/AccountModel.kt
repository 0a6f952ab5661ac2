package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicLong

// Small holders of the account screen.

/** A server origin (endpoint) and a session token for it. */
data class CredentialsHolder(@JvmField val endpoint: String, @JvmField val token: String)

/** The Telegram side of a link: the id of the Telegram link it came through. */
data class TelegramUser(@JvmField val userId: String)

/** An identity-link attempt by e-mail: id, secret, address and (once typed) code. */
data class PendingLink(
    @JvmField val attemptId: String,
    @JvmField val attemptSecret: String,
    @JvmField val attemptEmail: String?,
    @JvmField val attemptCode: String?,
)

/** A counter that only moves forward; work remembers a value and is stale once it moved on. */
class GenerationCounter {
    private val value = AtomicLong()

    fun current(): Long = value.get()

    fun next(): Long = value.incrementAndGet()
}

/** The dispatcher the account screen runs store work on. */
class CoroutineDispatchers(@JvmField val io: CoroutineDispatcher = Dispatchers.IO)

/** Account-screen dependency handed on to the flag resets; it carries no state of its own. */
class SubscriptionRepository

/** The logout a sign-out queued, so it can be taken off the queue once the server revoked it. */
class AccountRepository {
    @Volatile
    var pending: PendingLogout? = null
}

/** Remembers the last deep-link result the account screen handled. */
class SettingsHolder {
    val handled: StateValue<Any?> = uiState(null)

    fun setNext(next: Any?) { handled.value = next }
}

/** The authorizer without a session: there is nothing to ask the server. */
class AnonymousAuthorizer : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? = null
}

/** One answer of a polled request: the Retry-After it asks for and what it reports. */
data class PollResponse(@JvmField val retryAfterSeconds: Int?, @JvmField val value: Any?)

/** Polling goes on only while the answer reports the same as the first one. */
fun sameResponse(first: PollResponse, next: PollResponse): Boolean = first.value == next.value

/** Kept for SettingsHolder; holds nothing. */
class SettingsModel
