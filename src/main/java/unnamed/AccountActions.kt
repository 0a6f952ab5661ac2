package unnamed

import com.privolix.android.R
import kotlinx.coroutines.withContext

/** What the account screen does with the stored session: summary, refresh and local sign-out. */
object AccountActions {
    /** A new generation: work started under an older one is stale from now on. */
    fun nextGeneration(counter: GenerationCounter): Long = counter.next()

    fun isTrue(flag: MutableState): Boolean = flag.getValue() == true

    /** The stored session as origin and token, or null when no session is stored. */
    fun accountSummary(state: AuthState?): CredentialsHolder? {
        val origin = state?.origin ?: return null
        val token = state.sessionToken ?: return null
        return CredentialsHolder(origin, token)
    }

    /** The profile shown stays while a session is stored and goes with it. */
    fun profileOf(state: AuthState?, current: Any?): Any? = if (state?.sessionToken != null) current else null

    /**
     * Asks the server about the session (token) with authorizer; without a token there is nothing
     * to ask. Applies the answer only while isCurrent: the confirmed session and profile, or none.
     * Returns false when the answer came too late to apply. Request failures propagate.
     */
    suspend fun authorize(
        scope: SyncScope,
        token: String?,
        isCurrent: () -> Boolean,
        authorizer: suspend (String) -> Any?,
    ): Boolean {
        val profile = if (token != null) authorizer(token) else null
        if (!isCurrent()) return false
        scope.setCredentials(if (token != null) scope.account.value else null)
        scope.setProfile(profile)
        return true
    }

    /**
     * Signs out on this device: the stored session goes (queued logouts stay), the screen forgets
     * session, link attempts and profile, and the ten flags are cleared. A store failure is shown
     * as secure_storage_failed.
     */
    suspend fun signOut(
        scope: SyncScope, store: NativeAuthStore, dispatchers: CoroutineDispatchers, repository: SubscriptionRepository,
        counter: GenerationCounter, f0: MutableState, f1: MutableState, f2: MutableState, f3: MutableState,
        f4: MutableState, f5: MutableState, f6: MutableState, f7: MutableState, f8: MutableState, f9: MutableState,
    ) {
        try {
            withContext(dispatchers.io) { store.clearSessionKeepingLogouts() }
        } catch (e: AuthStoreException) {
            scope.setErrorMessage(R.string.secure_storage_failed)
        }
        scope.setCredentials(null)
        scope.setAccount(null)
        scope.setProfile(null)
        scope.setLink(null)
        scope.setLinkParams(null)
        scope.setAttemptState(null)
        SubscriptionUtils.resetAll(dispatchers, repository, counter, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, true)
    }
}
