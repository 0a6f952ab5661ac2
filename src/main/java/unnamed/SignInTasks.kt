package unnamed

import android.content.Context
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The sign-in and identity-link steps the screens launch through ActionRunner. Each is a
// suspend (request, generation) function: request is the controller's request of its start,
// generation the store generation of its start.

private suspend fun loadStored(store: NativeAuthStore): AuthState? = withContext(Dispatchers.IO) { store.loadState() }

/**
 * Starts an identity: variant 0 Google, 1 e-mail (the address typed in account.email), 2 Telegram.
 * Signed out, it starts a sign-in attempt at origin id (Google and e-mail), saved as the pending
 * attempt: the Google proof (ModeLauncher) or the e-mail code (ProofVerificationCoroutine) comes
 * next. Signed in, it links the identity to the stored session's account: Google at once (ID token
 * and complete); e-mail up to the code (the attempt waits in account.attemptState for
 * LinkResolveContinuation's e-mail case); Telegram by claiming the link that came back from
 * Telegram (then LinkResolveContinuation's Telegram case completes it), or without one, by a new
 * link for the user to open in Telegram.
 */
class IdentityLinker(
    private val id: String,
    private val store: NativeAuthStore,
    private val factory: Factory,
    private val context: Context,
    lifecycle: LifecycleRegistry?,
    private val source: AddressSource,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(request: Long, generation: Long) {
        val state = loadStored(store)
        val origin = state?.origin
        val token = state?.sessionToken
        if (origin != null && token != null) {
            link(state, CredentialsHolder(origin, token), request, generation)
        } else {
            signIn(request, generation)
        }
    }

    private suspend fun signIn(request: Long, generation: Long) {
        val api = NativeAuthApi(0, id)
        val start = when (variant) {
            0 -> api.startGoogleAuth()
            1 -> api.startEmailAuth(factory.account.email.value.trim())
            else -> throw IllegalStateException("Telegram sign-in starts with LinkResolveContinuation")
        }!!
        val pending = PendingAuth(
            id, "sign_in", if (variant == 0) "google" else "email", start.attemptId, start.attemptSecret, null, start.nonce,
            start.expiresAt, "started", null, null, null, null,
        )
        awaitStateUpdate(store, factory, null, pending, generation)
        if (factory.requestId == request) factory.updateState(pending)
    }

    private suspend fun link(state: AuthState, credentials: CredentialsHolder, request: Long, generation: Long) {
        val account = factory.account
        val api = NativeAuthApi(0, credentials.endpoint)
        val token = credentials.token
        when (variant) {
            0 -> {
                val start = api.startGoogleAccountLink(token) as EmailAuthStart
                val idToken = ProofSteps.createAssertion(
                    context, LaunchOptions(), factory, source.config.responseType ?: throw IllegalStateException("no client id"),
                    start.nonce!!,
                )
                val result = api.completeGoogleAttempt(token, AttemptCredentials(start.attemptId, start.attemptSecret, null, null), idToken)
                finishLinkAttempt(account, store, credentials, result, request, generation) {}
            }
            1 -> {
                val email = account.email.value.trim()
                val start = api.startEmailAuthAttempt(token, email) as EmailAuthStart
                if (factory.requestId == request) account.setAttemptState(PendingLink(start.attemptId, start.attemptSecret, email, null))
            }
            else -> {
                val reverse = state.telegramReverseLink
                if (reverse != null && reverse.origin == credentials.endpoint) {
                    val claimed = api.claimTelegramLink(token, reverse)!!
                    val updated = reverse.copy(claimedLink = claimed)
                    editState(store, generation) { stored -> stored?.copy(telegramReverseLink = updated) }
                    if (factory.requestId == request) {
                        account.setSession(updated)
                        account.setLinkParams(claimed)
                    }
                } else {
                    val link = api.startTelegramAccountLink(token)!!
                    editState(store, generation) { stored -> stored?.copy(telegramLink = link) }
                    if (factory.requestId == request) account.setLinkParams(link)
                }
            }
        }
    }
}

/**
 * Finishes a sign-in: the pending attempt (record), or without one, a Telegram sign-in with the
 * link that came back from Telegram. A Google attempt still at "started" gets its proof first. A
 * Telegram link the attempt waits on is claimed with the returned link's secret when that link came
 * back. The session the server hands out is stored (a previous session is queued for logout and the
 * revocation job scheduled) and shown. onFailure runs when any of it fails.
 */
class StartupTask(
    private val context: Context,
    lifecycle: LifecycleRegistry?,
    private val factory: Factory,
    private val source: AddressSource,
    private val record: IoDispatcher?,
    credentials: Credentials?,
    private val store: NativeAuthStore,
    private val onFailure: Function0<*>?,
    continuation: Continuation<*>?,
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(request: Long, generation: Long) {
        try {
            finish(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailure?.invoke()
            throw e
        }
    }

    private suspend fun finish(request: Long) {
        val reverse = loadStored(store)?.telegramReverseLink
        var usedReverse = false
        val pending: PendingAuth = record as PendingAuth? ?: run {
            val link = reverse ?: throw IllegalStateException("nothing to finish")
            val challenge = NativeAuthApi(0, link.origin).startTelegramAuth(link)!!
            usedReverse = true
            buildLink(challenge.attempt, link.origin, "telegram").copy(
                stage = "telegram_link",
                telegramLinkId = challenge.telegram.linkId,
                telegramDeepLink = challenge.telegram.deepLink,
                comparisonCode = challenge.telegram.comparisonCode,
                telegramLinkExpiresAt = challenge.telegram.expiresAt,
            )
        }
        val api = NativeAuthApi(0, pending.origin)
        val attempt = pending.createAuthAttempt()
        if (pending.provider == "google" && pending.stage == "started") {
            val clientId = source.config.responseType ?: throw IllegalStateException("no client id")
            api.verifyGoogleToken(attempt, ProofSteps.createAssertion(context, LaunchOptions(), factory, clientId, pending.nonce!!))
        }
        if (!usedReverse && pending.telegramLinkId != null && reverse != null && reverse.linkId == pending.telegramLinkId) {
            api.claimTelegramLinkAttempt(attempt, reverse)
            usedReverse = true
        }
        val result = api.finalizeAuth(attempt, pending.telegramLinkId) as JSONObject
        val token = JsonReader.readSecret(result, "session_token")
        var replaced = false
        withContext(Dispatchers.IO) {
            synchronized(NativeAuthStore.lock) {
                val current = store.loadState()
                val previous = current?.sessionToken?.takeIf { it != token }?.let {
                    PendingLogout(current.origin!!, it, Instant.now().plus(Duration.ofDays(30)))
                }
                replaced = previous != null
                val next = AuthState(
                    pending.origin, token, null, null, if (usedReverse) null else current?.telegramReverseLink,
                    (current?.pendingLogouts ?: emptyList()) + listOfNotNull(previous),
                )
                store.addPendingLogouts(next, NativeAuthStore.generation)
            }
        }
        if (replaced) ContextHandler(context, 0).schedule()
        if (factory.requestId == request) {
            val account = factory.account
            val session = CredentialsHolder(pending.origin, token)
            account.setAccount(session)
            account.setCredentials(session)
            account.setProfile(result)
            account.setLink(null)
            account.setLinkParams(null)
            if (usedReverse) account.setSession(null)
            account.setLoggedOut(false)
        }
    }
}

/** The link mode of RouteLaunchTask: "claim" uses the link that came back from Telegram. */
class RouteKey(@JvmField val value: String)

/**
 * Attaches a Telegram link to a pending sign-in attempt (record) at origin id: with key "claim" the
 * link that came back from Telegram (it then leaves the store), otherwise a new link for the user to
 * open in Telegram. The attempt moves to stage "telegram_link" and is saved and shown; next runs
 * once the link is attached.
 */
class RouteLaunchTask(
    private val record: IoDispatcher,
    private val id: String,
    private val key: String,
    private val store: NativeAuthStore,
    private val factory: Factory,
    private val next: Function0<*>?,
    continuation: Continuation<*>?,
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(request: Long, generation: Long) {
        val pending = record as PendingAuth
        val api = NativeAuthApi(0, id)
        val claim = key == "claim"
        val link = if (claim) {
            val reverse = loadStored(store)?.telegramReverseLink ?: throw IllegalStateException("no link came back")
            api.claimTelegramLinkAttempt(pending.createAuthAttempt(), reverse)
        } else {
            api.startTelegramAuthLink(pending.createAuthAttempt())
        }!!
        val linked = pending.copy(
            stage = "telegram_link",
            telegramLinkId = link.linkId,
            telegramDeepLink = link.deepLink,
            comparisonCode = link.comparisonCode,
            telegramLinkExpiresAt = link.expiresAt,
        )
        editState(store, generation) { state ->
            val next = withPending(state, linked)
            if (claim) next.copy(telegramReverseLink = null) else next
        }
        if (factory.requestId == request) {
            factory.updateState(linked)
            factory.account.setLinkParams(link)
            if (claim) factory.account.setSession(null)
        }
        next?.invoke()
    }
}
