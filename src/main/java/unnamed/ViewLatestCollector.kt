package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ViewLatestCollector(
    val view: View,
    val host: PlatformTextInputSession,
    private val delegate: CoroutineScope
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext

    /**
     * This slot is handed to the session launcher and can be read and replaced from concurrent
     * callers.
     */
    private val activeJob = AtomicReference<Any?>(null)

    /**
     * This returns Nothing, so it only ever finishes by throwing, such as on cancellation.
     */
    suspend fun collectWithLatestJob(collector: TextInputSessionOwner): Nothing =
        NothingCalls.returned(
            SessionLauncher(TextInputSessionRun(2, collector, this), activeJob, TextInputSessionDisposal(this, null, 4), null, 11)
        )
}
