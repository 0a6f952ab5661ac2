package unnamed

import android.content.Context
import com.privolix.android.R
import java.time.Instant
import java.util.Base64
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// What the sign-in and identity-link steps share: the launcher, the Google proof, and the saves
// of the pending attempt.

/** The controller the Google proof reports to. */
typealias ProofSession = Factory

/** Where the Google ID token is asked for. */
typealias ProofStorage = LaunchOptions

/** The Google sign-in configuration. */
typealias RequestInfo = AddressSource

/** The store the verified attempt is saved in. */
typealias Authorizer = NativeAuthStore

/** Options of a Google ID-token request; the stand-in sign-in service needs none. */
class LaunchOptions

/** The Google sign-in configuration: config.responseType is the server's OAuth client id. */
class AddressSource @JvmOverloads constructor(serverClientId: String? = "privolix-native.apps.googleusercontent.com") {
    @JvmField
    val config = Config(serverClientId)

    class Config(@JvmField val responseType: String?)
}

/** The coroutine scope sign-in steps are launched in. */
class LaunchContext(scope: CoroutineScope) : CoroutineScope by scope

/**
 * Starts sign-in and identity-link steps (suspend (request, generation) functions). A step that
 * starts a new request moves the controller's request counter, so older steps stop applying their
 * results. The step gets the request and the store generation of its start; the controller is busy
 * while it runs, onSuccess runs once it finished without error, and an error is shown on the
 * sign-in screen unless the step was superseded. The last argument (a default-argument mask of the
 * original) changes nothing.
 */
object ActionRunner {
    @JvmStatic
    fun launch(
        factory: Factory, scope: CoroutineScope, store: NativeAuthStore, onSuccess: Function0<*>, newRequest: Boolean,
        task: suspend (Long, Long) -> Any?, mask: Int,
    ): Job {
        if (newRequest) factory.requestId += 1
        val request = factory.requestId
        val generation = NativeAuthStore.generation
        factory.busy.value = true
        factory.account.setErrorMessage(null)
        return scope.launch {
            try {
                task(request, generation)
                onSuccess.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: StaleStateException) {
                // The stored state changed meanwhile; this step's result no longer applies.
            } catch (e: Exception) {
                if (factory.requestId == request) {
                    factory.account.setErrorMessage(if (e is AuthStoreException) R.string.secure_storage_failed else R.string.sign_in_failed)
                }
            } finally {
                if (factory.requestId == request) factory.busy.value = false
            }
        }
    }

    @JvmStatic
    fun run(
        factory: Factory, context: LaunchContext, store: NativeAuthStore, onSuccess: Function0<*>, newRequest: Boolean,
        task: suspend (Long, Long) -> Any?, mask: Int,
    ): Job = launch(factory, context, store, onSuccess, newRequest, task, mask)
}

/** The Google account the stand-in sign-in service signs in. */
private const val GOOGLE_SUBJECT = "100000000000000000001"
private const val GOOGLE_EMAIL = "google.user@example.com"

object ProofSteps {
    /**
     * A Google ID token for the given audience (the server's client id) and nonce. The stand-in
     * for the sign-in service writes an unsigned JWT: base64url (no padding) of the header
     * {"alg":"none","typ":"JWT"}, ".", base64url of the payload {"iss":"https://accounts.google.com",
     * "aud":<responseType>,"sub":"100000000000000000001","email":"google.user@example.com",
     * "email_verified":true,"nonce":<nonce>,"iat":<now s>,"exp":<now + 3600 s>}, and a final "."
     * (empty signature).
     */
    fun createAssertion(context: Context, storage: ProofStorage, session: ProofSession, responseType: String, nonce: String): String {
        val now = Instant.now().epochSecond
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", responseType)
            .put("sub", GOOGLE_SUBJECT)
            .put("email", GOOGLE_EMAIL)
            .put("email_verified", true)
            .put("nonce", nonce)
            .put("iat", now)
            .put("exp", now + 3600)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString(header.toString().toByteArray(Charsets.UTF_8)) + "." +
            encoder.encodeToString(payload.toString().toByteArray(Charsets.UTF_8)) + "."
    }

    /** The attempt id and secret the API needs for the record. */
    fun targetOf(record: ProofRecord): AuthAttempt = (record as IoDispatcher).createAuthAttempt()

    /** Saves record as the pending attempt (awaitStateUpdate); the other arguments change nothing. */
    suspend fun store(
        store: Authorizer, session: ProofSession, extra: Any?, record: ProofRecord, generation: Long, a: Any?, b: Any?, mask: Int,
    ) = editState(store, generation) { state -> withPending(state, record as PendingAuth) }
}

/** Saves pending as the stored attempt, unless the store's generation moved past generation. */
suspend fun awaitStateUpdate(store: NativeAuthStore, owner: Factory, extra: Any?, pending: PendingAuth, generation: Long) =
    editState(store, generation) { state -> withPending(state, pending) }

/** The state with its pending attempt replaced (none stored yet: a state of just that). */
fun withPending(state: AuthState?, pending: PendingAuth?): AuthState =
    state?.copy(pending = pending) ?: AuthState(null, null, pending)

/**
 * Changes the stored state on the IO dispatcher, under the store's lock: change gets the stored
 * state (or null) and returns the one to save (null: nothing to save). The save is refused with StaleStateException when
 * the store's generation is no longer generation; store failures throw AuthStoreException.
 */
suspend fun editState(store: NativeAuthStore, generation: Long, change: (AuthState?) -> AuthState?) {
    withContext(Dispatchers.IO) {
        synchronized(NativeAuthStore.lock) {
            change(store.loadState())?.let { store.addPendingLogouts(it, generation) }
        }
    }
}

/**
 * Saves link as the pending attempt (null drops it). With onFailure, a failed save calls it instead
 * of throwing.
 */
suspend fun refreshLink(
    store: NativeAuthStore, client: SyncScope, credentials: CredentialsHolder?, link: PendingAuth?, generation: Long,
    onFailure: (() -> Unit)? = null,
) {
    try {
        editState(store, generation) { state -> withPending(state, link) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (onFailure == null) throw e
        onFailure()
    }
}

/** A Telegram (or other) sign-in attempt just started at origin, before any link is attached. */
fun buildLink(attempt: AuthAttempt, origin: String, provider: String): PendingAuth = PendingAuth(
    origin, "sign_in", provider, attempt.attemptId, attempt.attemptSecret ?: throw InvalidResponseException(),
    attempt.sessionToken, null, attempt.expiresAt, "started", null, null, null, null,
)

/**
 * An identity link completed (result: the server's account answer). A claimed Telegram link it
 * used leaves the store with the session's Telegram link, and while request is current the screen
 * shows the new profile and no attempt; onDone runs last.
 */
suspend fun finishLinkAttempt(
    client: SyncScope, store: NativeAuthStore, credentials: CredentialsHolder, result: Any?, request: Long, generation: Long,
    onDone: () -> Unit,
) {
    var usedTelegram = false
    editState(store, generation) { state ->
        usedTelegram = state?.telegramReverseLink?.claimedLink != null
        if (usedTelegram) state!!.copy(telegramLink = null, telegramReverseLink = null) else null
    }
    if (client.generation == request) {
        client.setAttemptState(null)
        client.setLinkParams(null)
        if (usedTelegram) client.setSession(null)
        client.setProfile(result)
    }
    onDone()
}
