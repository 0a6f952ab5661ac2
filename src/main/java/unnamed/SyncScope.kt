package unnamed

import kotlinx.coroutines.Job

/** A Compose state typed for Kotlin readers (every state is the one MutableState class). */
@Suppress("UNCHECKED_CAST")
internal fun <T> uiState(initial: T): StateValue<T> = ResultKt.stateOf(initial) as StateValue<T>

/**
 * State of the account and sign-in screen. Each value is a Compose state, so the screen shows
 * changes as they are written. Three counters tell stale work from current work: requestId for
 * account loads, activeRequestId for sign-outs, generation for sign-in and link steps.
 */
class SyncScope {
    var requestId: Long = 0L
    var pendingJob: Job? = null
    var activeRequestId: Long = 0L
    var generation: Long = 0L

    val loading: StateValue<Boolean> = uiState(false)
    val submitting: StateValue<Boolean> = uiState(false)
    val refreshing: StateValue<Boolean> = uiState(false)

    /** The stored session (origin and token) as last loaded from the store. */
    val account: StateValue<CredentialsHolder?> = uiState(null)

    /** The session the server confirmed; account actions use it. */
    val credentials: StateValue<CredentialsHolder?> = uiState(null)

    /** The server's last answer about the account (/auth/me or a completed link). */
    val profile: StateValue<Any?> = uiState(null)

    /** The Telegram link that came back to the app by deep link, while stored. */
    val session: StateValue<TelegramLinkParams?> = uiState(null)

    /** The sign-in methods the server offers. */
    val serverInfo: StateValue<NativeAuthMethods?> = uiState(null)

    /** The sign-in attempt in progress and the Telegram link it waits on. */
    val link: StateValue<PendingAuth?> = uiState(null)
    val linkParams: StateValue<TelegramLink?> = uiState(null)

    /** An identity-link attempt waiting for its e-mail code (PendingLink). */
    val attemptState: StateValue<Any?> = uiState(null)

    /** The code the user types (e-mail sign-in and e-mail identity link). */
    val deviceId: StateValue<String> = uiState("")

    /** The e-mail address the user types. */
    val email: StateValue<String> = uiState("")

    /** Messages (string resource ids) and the signed-out flag. */
    val errorMessage: StateValue<Int?> = uiState(null)
    val warning: StateValue<Int?> = uiState(null)
    val loggedOut: StateValue<Boolean> = uiState(false)

    /** The account's time-bounded record and whether its window is open. */
    val record: StateValue<SubscriptionRecord?> = uiState(null)
    val subscriptionActive: StateValue<Boolean> = uiState(false)

    fun setLoading(value: Boolean) { loading.value = value }
    fun isLoading(): Boolean = loading.value
    fun setSubmitting(value: Boolean) { submitting.value = value }
    fun isSubmitting(): Boolean = submitting.value

    fun setSession(value: TelegramLinkParams?) { session.value = value }
    fun setErrorMessage(value: Int?) { errorMessage.value = value }
    fun setCredentials(value: CredentialsHolder?) { credentials.value = value }
    fun clearCredentials() { credentials.value = null }
    fun setAccount(value: CredentialsHolder?) { account.value = value }
    fun setProfile(value: Any?) { profile.value = value }
    fun currentProfile(): Any? = profile.value

    fun setLoggedOut(value: Boolean) { loggedOut.value = value }
    fun showWarning(message: Int) { warning.value = message }
    fun showError(message: Int) { errorMessage.value = message }
    fun pendingWarning(): Int? = warning.value
    fun pendingError(): Int? = errorMessage.value

    fun currentLink(): PendingAuth? = link.value
    fun setLink(value: PendingAuth?) { link.value = value }
    fun setLinkParams(value: TelegramLink?) { linkParams.value = value }
    fun setAttemptState(value: Any?) { attemptState.value = value }

    fun currentRecord(): SubscriptionRecord? = record.value
}
