/*
 * Signs an account out in stages and reports the outcome to the presenter only for the matching
 * session id. The first stage maps the request result and both auth exceptions to presenter state.
 * The later stages clear saved credentials and call the native logout, and they swallow every
 * failure except cancellation.
 */
package unnamed

import android.content.Context
import com.privolix.android.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutFlow(
    private val presenter: SyncScope,
    private val sessionId: Long,
    private val context: Context,
    private val accountName: String?,
    private val token: String?,
    private val store: PreferenceStore,
    private val scope: AccountRepository,
) {
    suspend operator fun invoke() {
        // Results are only reported while this logout is still the presenter's active one.
        try {
            val loggedOut: Boolean =
                runWithFallback(LogoutRequest(store, accountName, token, scope, null), ContextHandler(context, 0))
            // The presenter is marked logged out even when the request returns false. A false
            // result only adds the unconfirmed warning below.
            if (presenter.activeRequestId == sessionId) presenter.setLoggedOut(true)
            if (!loggedOut && presenter.activeRequestId == sessionId) presenter.showWarning(R.string.logout_unconfirmed)
        } catch (e: AuthException) {
            if (presenter.activeRequestId == sessionId) presenter.showWarning(R.string.logout_unconfirmed)
        } catch (e: AuthStoreException) {
            if (presenter.activeRequestId == sessionId) presenter.showError(R.string.secure_storage_failed)
        } finally {
            if (presenter.activeRequestId == sessionId) presenter.setLoading(false)
        }
        // Reached after AuthException or AuthStoreException too; any other exception above skips these
        // cleanup steps.
        try {
            CredentialClient(context, 1).clearState(ClearStateRequest())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Clearing saved credentials is best effort.
        }
        try {
            NativeAuthApi(0, accountName).logout(token!!, null)
            // AppFlowDelegate is the suspend block, and it runs on the IO dispatcher only after
            // the native logout returns.
            withContext(dispatcher, AppFlowDelegate(store, scope, null, 0))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The warning is shown only when no warning or error is already pending, so a message
            // from the first stage is kept.
            if (presenter.activeRequestId == sessionId && presenter.pendingWarning() == null && presenter.pendingError() == null) {
                presenter.showWarning(R.string.logout_unconfirmed)
            }
        }
    }

    private companion object {
        val dispatcher = Dispatchers.IO
    }
}
