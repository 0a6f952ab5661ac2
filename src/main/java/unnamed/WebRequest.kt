package unnamed

import android.net.Network
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

// Body limit of callers that set none, the same 4 MiB as the station and route calls.
private const val DEFAULT_MAX_RESPONSE_BYTES = 4 * 1024 * 1024

/**
 * Sends one HTTPS request (FetchJsonCoroutine on the IO dispatcher) and returns its response, or
 * throws its failure: HttpErrorException for a status outside 2xx, InvalidResponseException,
 * an IOException. Cancelling the caller disconnects the open connection.
 */
suspend fun runWebRequest(
    urlText: String,
    method: String = "GET",
    body: String? = null,
    bearerToken: String? = null,
    maxResponseBytes: Int = DEFAULT_MAX_RESPONSE_BYTES,
    connectTimeoutMs: Long = 10_000L,
    network: Network? = null,
): HttpResponse = coroutineScope {
    val connection = AtomicReference<HttpsURLConnection>()
    suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation { connection.get()?.disconnect() }
        launch(Dispatchers.IO) {
            FetchJsonCoroutine(
                urlText, network, connection, RequestJob(continuation), connectTimeoutMs, method, bearerToken, body, maxResponseBytes, null,
            ).invokeSuspend(Unit)
        }
    } as HttpResponse
}

/** A GET that must finish within [timeoutMillis]; past it, TimeoutCancellationException. */
suspend fun httpGet(url: String, timeoutMillis: Long): HttpResponse =
    withTimeout(timeoutMillis) { runWebRequest(urlText = url, connectTimeoutMs = timeoutMillis) }

/** A request with an optional JSON body, session token (Bearer) and network. */
suspend fun httpRequest(url: String, method: String = "GET", body: String? = null, session: String? = null, network: Network? = null): HttpResponse =
    runWebRequest(urlText = url, method = method, body = body, bearerToken = session, network = network)
