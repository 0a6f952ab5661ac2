package unnamed

import android.app.job.JobParameters
import com.privolix.android.LogoutRevocationJobService
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The revocation job's body: drops expired entries from the logout queue, asks each entry's server
 * to log its session out (on the job's network), takes the confirmed ones off the queue and
 * reports back. A session the server no longer knows (401) counts as logged out. The job is
 * rescheduled when any entry failed.
 */
class LaunchBlock(
    private val service: LogoutRevocationJobService,
    private val params: JobParameters,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = NativeAuthStore(service)
        var retry = false
        try {
            @Suppress("UNCHECKED_CAST")
            val entries = withContext(Dispatchers.IO) { NativeAuthStore.prunePendingLogouts(store) } as List<PendingLogout>
            val done = ArrayList<PendingLogout>()
            for (entry in entries) {
                try {
                    NativeAuthApi(0, entry.origin).logout(entry.token, params.network)
                    done.add(entry)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: HttpErrorException) {
                    if (e.statusCode() == 401) done.add(entry) else retry = true
                } catch (e: Exception) {
                    retry = true
                }
            }
            withContext(Dispatchers.IO) { removePendingLogouts(store, done) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The store cannot be read or written; a later run would meet the same store.
        }
        service.jobFinished(params, retry)
    }
}
