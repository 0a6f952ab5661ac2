package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Finds, stores and deletes the Tankerkoenig API key: on the server of the signed-in account, or
 * for a guest encrypted on this device (CoroutineTask case 6). Each call runs in scope, does its
 * work off the main thread and always ends with done, also when it fails or is cancelled; a
 * failure counts as not done (null or false).
 */
object TankerkoenigKeys {
    // Finds the stored key; null when there is none or it cannot be checked.
    @JvmStatic
    fun load(scope: CoroutineScope, source: ScopeSource, done: (StoredCredential?) -> Unit): Job = scope.launch {
        var result: StoredCredential? = null
        try {
            result = attempt {
                val session = session(source)
                if (session != null) {
                    if (NativeAuthApi(0, session.first).getTankerkoenigCredential(session.second)) StoredCredential(true) else null
                } else {
                    if (fileStore(source).file.exists()) StoredCredential(false) else null
                }
            }
        } finally {
            done(result)
        }
    }

    // Stores key; null when it could not be stored.
    @JvmStatic
    fun store(scope: CoroutineScope, source: ScopeSource, key: String, done: (StoredCredential?) -> Unit): Job = scope.launch {
        var result: StoredCredential? = null
        try {
            result = attempt {
                val session = session(source)
                if (session != null) {
                    NativeAuthApi(0, session.first).setTankerkoenigApiKey(session.second, key)?.let { StoredCredential(true) }
                } else {
                    runTask(this, CoroutineTask(GuestApiKey(key), fileStore(source), null, 6))
                    StoredCredential(false)
                }
            }
        } finally {
            done(result)
        }
    }

    // Deletes the stored key; false when it could not be deleted.
    @JvmStatic
    fun delete(scope: CoroutineScope, source: ScopeSource, done: (Boolean) -> Unit): Job = scope.launch {
        var deleted = false
        try {
            deleted = attempt {
                val session = session(source)
                if (session != null) {
                    NativeAuthApi(0, session.first).deleteTankerkoenigCredential(session.second) != null
                } else {
                    // A null key makes case 6 delete the file, its temp file and the Keystore key.
                    runTask(this, CoroutineTask(null, fileStore(source), null, 6))
                    true
                }
            } == true
        } finally {
            done(deleted)
        }
    }

    // Origin and session token of the signed-in account as the account screen loaded it, or null
    // when signed out (reading the store here too would race the account load, which wipes a
    // corrupt store and reports it).
    private fun session(source: ScopeSource): Pair<String, String>? {
        val session = source.credentials.account.account.value ?: return null
        return Pair(session.endpoint, session.token)
    }

    private fun fileStore(source: ScopeSource): SettingsFileStore = SettingsFileStore(source.context)

    // Runs a CoroutineTask body in scope; its failures (TokenException) are thrown.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runTask(scope: CoroutineScope, task: CoroutineTask): Any? =
        (task as suspend (CoroutineScope) -> Any?).invoke(scope)

    private suspend fun <T> attempt(block: suspend CoroutineScope.() -> T?): T? = try {
        withContext(Dispatchers.IO, block)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
