package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.privolix.android.LogoutRevocationJobService
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sign-out: the session is queued for server-side logout (which also signs it out on this
// device), the revocation job is scheduled, and once the server confirmed, the entry leaves the
// queue again.

/** The store a sign-out queues its logout in. */
typealias PreferenceStore = NativeAuthStore

/** How long the server keeps a session; a queued logout is pointless after that. */
private val SESSION_LIFETIME: Duration = Duration.ofDays(30)

/** One sign-out: the session (origin and token) and where the queued entry is remembered. */
class LogoutRequest(
    @JvmField val store: PreferenceStore,
    @JvmField val origin: String?,
    @JvmField val token: String?,
    @JvmField val repository: AccountRepository,
    continuation: Continuation<*>?,
)

/** Schedules the revocation job (LogoutRevocationJobService), as the account load does. */
class ContextHandler(@JvmField val context: Context, @JvmField val kind: Int) {
    fun schedule(): Boolean {
        val applicationContext = context.applicationContext
        val info = JobInfo.Builder(1163219457, ComponentName(applicationContext, LogoutRevocationJobService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
            .setBackoffCriteria(30_000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            .build()
        val scheduler = applicationContext.getSystemService(JobScheduler::class.java) ?: return false
        return scheduler.schedule(info) == JobScheduler.RESULT_SUCCESS
    }
}

/**
 * Queues the session for logout and schedules the revocation job. False when there is no session
 * to queue or the job could not be scheduled: the server side then stays unconfirmed. A store
 * failure throws AuthStoreException.
 */
suspend fun runWithFallback(request: LogoutRequest, handler: ContextHandler): Boolean {
    val origin = request.origin ?: return false
    val token = request.token ?: return false
    val logout = PendingLogout(origin, token, Instant.now().plus(SESSION_LIFETIME))
    withContext(Dispatchers.IO) { request.store.addPendingLogout(logout) }
    request.repository.pending = logout
    return handler.schedule()
}

/** After the server revoked the session: takes the sign-out's entry off the queue. */
class AppFlowDelegate(
    private val store: PreferenceStore,
    private val repository: AccountRepository,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val done = repository.pending ?: return
        removePendingLogouts(store, listOf(done))
        repository.pending = null
    }
}

/**
 * Takes the given logouts (matched by origin and token) off the stored queue; a state left empty
 * is wiped. Runs under the store's lock; a failure throws AuthStoreException.
 */
fun removePendingLogouts(store: NativeAuthStore, done: Collection<PendingLogout>) {
    if (done.isEmpty()) return
    synchronized(NativeAuthStore.lock) {
        val current = store.loadState() ?: return
        val left = current.pendingLogouts.filter { entry -> done.none { it.origin == entry.origin && it.token == entry.token } }
        if (left.size == current.pendingLogouts.size) return
        try {
            val next = AuthState.copy(current, null, left, 0)
            if (next.isEmpty()) store.wipe() else store.writeState(next)
        } catch (e: Exception) {
            store.deleteTempFile()
            throw AuthStoreException()
        }
    }
}
