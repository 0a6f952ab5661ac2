package unnamed

import android.content.Intent
import com.privolix.android.MainActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a parsed Telegram app link: stores it as the reverse link (CoroutineTask case 3, on the IO
 * dispatcher) and publishes the outcome in the activity's deepLinkResult, unless a newer intent
 * arrived meanwhile. The intent's data is cleared first, so a recreated activity does not take the
 * same link again.
 */
class DeepLinkTask(
    private val intent: Intent,
    private val requestId: Long,
    private val activity: MainActivity,
    private val params: TelegramLinkParams,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        intent.setData(null)
        val status = try {
            withContext(Dispatchers.IO) { CoroutineTask(activity, params, null, 3).invokeSuspend(Unit) as ReverseLoginStatus }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ReverseLoginStatus.STORAGE_FAILED
        }
        if (activity.intentCounter == requestId) {
            activity.deepLinkResult.value = DeepLinkResult(requestId, status)
            activity.deepLinkInProgress.value = false
        }
    }
}
