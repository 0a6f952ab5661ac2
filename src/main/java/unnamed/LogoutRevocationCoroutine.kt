/*
 * Runs one account-loading pass for a screen. If a reverse-login result is passed in, it applies
 * that result. Otherwise it reloads the stored account from the repository and then checks it
 * against the server. On the reload path, generation counters, the request id, the lifecycle state
 * and the busy flags are captured first and rechecked by isStillCurrent after each suspension, so
 * a pass that has been superseded stops before writing to authState. Pending logout revocations
 * are handed to a persisted JobScheduler job. Failures become string resources on authState; a 401
 * runs a full sign-out and an AuthStoreException clears all account fields.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.privolix.android.LogoutRevocationJobService
import com.privolix.android.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * The instance has no mutable fields of its own, so each invoke reads the shared state passed in
 * here afresh.
 */
class LogoutRevocationCoroutine(
    private val result: DeepLinkResult?,
    private val authState: SyncScope,
    private val settingsHolder: SettingsHolder,
    private val skipChecks: Boolean,
    private val lifecycleOwner: ScreenLifecycle,
    private val context: Context,
    private val elapsedClock: GenerationCounter,
    private val wallClock: GenerationCounter,
    private val repository: NativeAuthStore,
    private val dispatchers: CoroutineDispatchers,
    private val subscriptionRepository: SubscriptionRepository,
    private val notifier: GenerationCounter,
    private val timer: MutableState,
    private val onSuccess: MutableState,
    private val onFailure: MutableState,
    private val onRetry: MutableState,
    private val onUnauthorized: MutableState,
    private val onStorageFailed: MutableState,
    private val onAccountUnavailable: MutableState,
    private val onReverseInvalid: MutableState,
    private val onReversePending: MutableState,
    private val onSecureStorageFailed: MutableState,
    private val onDispatchStart: MutableState,
) {
    /**
     * Suspends on the repository and network calls. A CancellationException is rethrown rather
     * than turned into an error message.
     */
    suspend operator fun invoke() {
        // The generation and wall-clock values captured here are what isStillCurrent later
        // compares against; if either counter moves on, this pass stops writing.
        val generation = AccountActions.nextGeneration(elapsedClock)
        val clockGeneration = wallClock.current()
        val url = UrlUtils.normalizeBaseUrl("https://api.service.example") ?: return
        if (result != null) {
            // Bumping requestId invalidates any load pass that captured the old id. The pending
            // job is cancelled and joined before the flags are cleared, so it cannot change them
            // afterwards.
            authState.requestId += 1L
            val job = authState.pendingJob
            if (job != null) CoroutineChecks.cancelAndJoin(job)
            authState.pendingJob = null
            authState.setLoading(false)
            authState.setSubmitting(false)
            // On STORAGE_FAILED the session is cleared and a full sign-out runs, and the error
            // message below is still set afterwards.
            if (result.status == ReverseLoginStatus.STORAGE_FAILED) {
                authState.setSession(null)
                AccountActions.signOut(
                    authState, repository, dispatchers, subscriptionRepository, notifier, timer, onSuccess,
                    onFailure, onRetry, onUnauthorized, onStorageFailed, onAccountUnavailable, onReverseInvalid,
                    onReversePending, onSecureStorageFailed,
                )
            }
            // REVOKED maps to null, which clears any shown error.
            val errorRes = when (result.status) {
                ReverseLoginStatus.REVOKED -> null
                ReverseLoginStatus.REVERSE_INVALID -> R.string.telegram_reverse_invalid
                ReverseLoginStatus.REVERSE_PENDING -> R.string.telegram_reverse_already_pending
                ReverseLoginStatus.STORAGE_FAILED -> R.string.secure_storage_failed
            }
            authState.setErrorMessage(errorRes)
            // The result's requestId is recorded before returning, and no stored-account reload
            // runs on this path.
            settingsHolder.setNext(result.requestId)
            return
        }
        if (skipChecks || authState.isLoading() || authState.isSubmitting() || authState.refreshing.value ||
            !lifecycleOwner.state.isAtLeast(ScreenState.RESUMED)
        ) return
        // Captured after the guard, so a later result-handling call, which increments requestId,
        // supersedes this pass.
        val requestId = authState.requestId

        // True while no newer load, request or lifecycle change has superseded this one.
        fun isStillCurrent(): Boolean {
            // Example: if authState.requestId moves from 5 to 6 while loadState runs, the captured
            // 5 no longer matches and every later check returns before writing.
            val generationsMatch = generation == elapsedClock.current() && requestId == authState.requestId
            val clockMatches = clockGeneration == wallClock.current()
            val resumed = lifecycleOwner.state.isAtLeast(ScreenState.RESUMED)
            // A dispatch that has started also counts as superseding this pass.
            val dispatching = AccountActions.isTrue(onDispatchStart)
            return generationsMatch && clockMatches && resumed && !dispatching &&
                !authState.isLoading() && !authState.isSubmitting()
        }

        try {
            var account = CoroutineRunner.runOn(IoDispatcher.instance) { repository.loadState() }
            // Throws if the coroutine was cancelled during the IO call, before any staleness check
            // or state write.
            CoroutineChecks.ensureActive(coroutineContext)
            if (!isStillCurrent()) return
            if (account != null) {
                val revocations = account.pendingLogouts
                if (!revocations.isNullOrEmpty()) {
                    // Hand the pending revocations to the job service; it runs once any network is available.
                    val applicationContext = context.applicationContext
                    // Because the job id is fixed, scheduling again replaces the earlier job with
                    // that id rather than queuing a second one.
                    val builder = JobInfo.Builder(
                        1163219457,
                        ComponentName(applicationContext, LogoutRevocationJobService::class.java),
                    )
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPersisted(true)
                    // Retries start from a 30-second back-off and grow exponentially; the
                    // persisted job survives device reboots.
                    val info = builder.setBackoffCriteria(30_000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL).build()
                    // When the JobScheduler service is unavailable, scheduling is skipped without
                    // an error.
                    applicationContext.getSystemService(JobScheduler::class.java)?.schedule(info)
                }
            }
            // A stored account that belongs to another server is dropped.
            val storedForOtherServer = account != null && (
                (account.origin != null && account.origin != url) ||
                    account.pending?.let { it.origin != url } == true ||
                    account.telegramReverseLink?.let { it.origin != url } == true
                )
            // After clearing, account becomes null, so the profile, session and token steps below
            // run as for a device with no stored account.
            if (storedForOtherServer) {
                CoroutineRunner.runOn(IoDispatcher.instance) { repository.clearSessionKeepingLogouts() }
                CoroutineChecks.ensureActive(coroutineContext)
                if (!isStillCurrent()) return
                authState.setCredentials(null)
                authState.setAccount(null)
                account = null
            } else {
                authState.setAccount(AccountActions.accountSummary(account))
            }
            authState.setProfile(AccountActions.profileOf(account, authState.currentProfile()))
            authState.setSession(account?.telegramReverseLink)
            val refreshToken = account?.sessionToken
            // Without a session token, an anonymous authorization runs before the auth methods are
            // fetched; with one, the token is checked after that fetch.
            if (refreshToken == null) {
                AccountActions.authorize(authState, null, { isStillCurrent() }, AnonymousAuthorizer())
            }
            // Timeouts and HTTP errors from this fetch, or from fetchMe, land in the catch blocks
            // below.
            val serverInfo = NativeAuthApi(0, url).fetchAuthMethods()
            CoroutineChecks.ensureActive(coroutineContext)
            if (!isStillCurrent()) return
            authState.serverInfo.value = serverInfo
            if (refreshToken != null) {
                val authorized = AccountActions.authorize(authState, refreshToken, { isStillCurrent() }) { api ->
                    NativeAuthApi(0, url).fetchMe(api)
                }
                // A false result ends the pass and leaves the current error message unchanged.
                if (!authorized) return
            }
            if (!isStillCurrent()) return
            authState.setErrorMessage(null)
        } catch (e: RequestTimeoutException) {
            // Each catch first rethrows cancellation and writes only while the pass is current, so
            // a stale failure never overwrites newer state.
            CoroutineChecks.ensureActive(coroutineContext)
            if (isStillCurrent()) {
                authState.setErrorMessage(R.string.account_unavailable)
            }
        } catch (e: CancellationException) {
            // Caught before the generic Exception handler, so cancellation propagates instead of
            // showing account_unavailable.
            throw e
        } catch (e: HttpErrorException) {
            CoroutineChecks.ensureActive(coroutineContext)
            if (isStillCurrent()) {
                // A 401 runs the full sign-out and returns without setting a message; any other
                // status shows account_unavailable.
                if (e.statusCode() == 401) {
                    AccountActions.signOut(
                        authState, repository, dispatchers, subscriptionRepository, notifier, timer, onSuccess,
                        onFailure, onRetry, onUnauthorized, onStorageFailed, onAccountUnavailable, onReverseInvalid,
                        onReversePending, onSecureStorageFailed,
                    )
                    return
                }
                authState.setErrorMessage(R.string.account_unavailable)
            }
        } catch (e: AuthStoreException) {
            CoroutineChecks.ensureActive(coroutineContext)
            if (isStillCurrent()) {
                // A storage failure clears credentials, account, profile and session, not only the
                // message.
                authState.clearCredentials()
                authState.setAccount(null)
                authState.setProfile(null)
                authState.setSession(null)
                authState.setErrorMessage(R.string.secure_storage_failed)
            }
        } catch (e: Exception) {
            CoroutineChecks.ensureActive(coroutineContext)
            if (isStillCurrent()) {
                authState.setErrorMessage(R.string.account_unavailable)
            }
        }
    }
}
