/*
 * Runs one HTTPS request inside a coroutine and hands the outcome to a RequestJob. A success
 * becomes an HttpResponse built from the status, body text and selected headers; any exception
 * becomes an ExceptionResult. The open connection is published through connectionRef while the
 * request runs, then cleared and disconnected at the end. The job's activity is checked before
 * sending, before each read and before resuming, so a cancelled job is never resumed. The response
 * body is capped at maxBytes and, unless empty, must be JSON.
 */
package unnamed;

import android.net.Network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchJsonCoroutine extends SuspendLambdaBase implements Function2 {
    public final String $body;
    public final AtomicReference<HttpsURLConnection> $connectionRef;
    public final int $maxBytes;
    public final String $method;
    public final Network $network;
    public final RequestJob $requestJob;
    public final long $timeout;
    public final String $token;
    public final String $url;

    public FetchJsonCoroutine(String url, Network network, AtomicReference<HttpsURLConnection> connectionRef, RequestJob requestJob, long timeout, String method, String token, String body, int maxBytes, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.$url = url;
        this.$network = network;
        this.$connectionRef = connectionRef;
        this.$requestJob = requestJob;
        this.$timeout = timeout;
        this.$method = method;
        this.$token = token;
        this.$body = body;
        this.$maxBytes = maxBytes;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument is ignored; every request parameter is carried over to the copy bound
        // to the new continuation.
        return new FetchJsonCoroutine(this.$url, this.$network, this.$connectionRef, this.$requestJob, this.$timeout, this.$method, this.$token, this.$body, this.$maxBytes, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        FetchJsonCoroutine coroutine = (FetchJsonCoroutine) create((Continuation) continuation, taskScope);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so the whole request completes within this call and
        // Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Performs one HTTP request and resumes the job with the response or the failure.
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        AtomicReference<HttpsURLConnection> atomicReference = this.$connectionRef;
        RequestJob requestJob = this.$requestJob;
        // Rethrows if the incoming result carries a failure, before any network work starts.
        ResultChecks.throwOnFailure(result);
        HttpsURLConnection httpsURLConnection = null;
        try {
            URL url = new URL(this.$url);
            Network network = this.$network;
            // The given network is tried first; if it is absent or yields null, the default route
            // through url.openConnection is used.
            URLConnection openConnection = network != null ? network.openConnection(url) : null;
            if (openConnection == null) {
                openConnection = url.openConnection();
            }
            // A non-HTTPS URL fails this cast, and the catch below reports it as an
            // ExceptionResult.
            httpsURLConnection = (HttpsURLConnection) openConnection;
            atomicReference.set(httpsURLConnection);
            // If the job is already inactive, nothing is sent and nothing is resumed, but the
            // finally block still clears the reference and disconnects.
            if (requestJob.isActive()) {
                httpsURLConnection.setInstanceFollowRedirects(false);
                // The timeout is clamped to 1..10000 ms, so 0 becomes 1 and 30000 becomes 10000,
                // and the same value is used for connecting and reading.
                int timeoutMillis = (int) MathUtils.coerceIn(this.$timeout, 1L, 10000L);
                httpsURLConnection.setConnectTimeout(timeoutMillis);
                httpsURLConnection.setReadTimeout(timeoutMillis);
                httpsURLConnection.setRequestMethod(this.$method);
                httpsURLConnection.setRequestProperty("Accept", "application/json");
                httpsURLConnection.setRequestProperty("Accept-Language", Locales.currentLanguage);
                // Asking for no content coding means the maxBytes limit counts the body bytes as
                // sent.
                httpsURLConnection.setRequestProperty("Accept-Encoding", "identity");
                String token = this.$token;
                if (token != null) {
                    httpsURLConnection.setRequestProperty("Authorization", "Bearer " + token);
                }
                String body = this.$body;
                if (body != null) {
                    httpsURLConnection.setDoOutput(true);
                    // Fixed-length streaming needs the exact byte count up front, and the body is
                    // encoded again below with the same charset, so the lengths match.
                    byte[] bytes = body.getBytes(TextCharsets.DEFAULT);
                    httpsURLConnection.setFixedLengthStreamingMode(bytes.length);
                    httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = httpsURLConnection.getOutputStream();
                    try {
                        byte[] bytes2 = body.getBytes(TextCharsets.DEFAULT);
                        outputStream.write(bytes2);
                    } catch (Throwable th) {
                        // On a write failure the stream is closed with the error attached, then
                        // the error goes to the outer catch.
                        IoUtils.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                }
                int responseCode = httpsURLConnection.getResponseCode();
                String mediaType;
                String contentType = httpsURLConnection.getContentType();
                if (contentType != null) {
                    // Media type without its parameters
                    int separator = StringUtils.indexOf(contentType, ';', 0, 6);
                    // For example, "application/json; charset=utf-8" becomes "application/json".
                    mediaType = StringUtils.trim(separator != -1 ? contentType.substring(0, separator) : contentType).toString();
                } else {
                    mediaType = null;
                }
                // Only 2xx codes read the normal stream; other codes read the error stream, which
                // can be null and then yields an empty body.
                InputStream inputStream = (200 <= responseCode && responseCode < 300) ? httpsURLConnection.getInputStream() : httpsURLConnection.getErrorStream();
                byte[] responseBytes;
                if (inputStream == null) {
                    responseBytes = new byte[0];
                } else {
                    int maxBytes = this.$maxBytes;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        while (true) {
                            // A CancellationException is caught by the outer catch, but the job is
                            // inactive by then, so nothing is resumed.
                            if (!requestJob.isActive()) {
                                throw new CancellationException();
                            }
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                responseBytes = byteArrayOutputStream.toByteArray();
                                break;
                            }
                            // The limit is checked before appending. With maxBytes 10000, 8192
                            // bytes buffered and a read of 2000, the total 10192 exceeds the limit
                            // and the request fails. A body of exactly maxBytes is accepted.
                            if (byteArrayOutputStream.size() + read > maxBytes) {
                                throw new InvalidResponseException();
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                    } catch (Throwable th) {
                        IoUtils.closeFinally(inputStream, th);
                        throw th;
                    }
                    inputStream.close();
                }
                String text = new String(responseBytes, TextCharsets.DEFAULT);
                String headerField = httpsURLConnection.getHeaderField("Retry-After");
                if (200 > responseCode || responseCode >= 300) {
                    // A non-2xx status becomes an HttpErrorException carrying the code, the body
                    // parsed as JSON only when the media type is exactly application/json, and
                    // Retry-After. The catch below delivers it as an ExceptionResult.
                    throw new HttpErrorException(responseCode, ObjectEquals.areEqual(mediaType, "application/json") ? JsonParsing.parse(text) : null, headerField);
                }
                // A successful non-empty body must be labelled application/json; a missing
                // Content-Type gives a null media type and fails here.
                if (responseBytes.length != 0 && !ObjectEquals.areEqual(mediaType, "application/json")) {
                    throw new InvalidResponseException();
                }
                // An empty body is accepted only with status 204.
                if (text.length() == 0 && responseCode != 204) {
                    throw new InvalidResponseException();
                }
                // Checked again so a job cancelled while the body was read is not resumed; the
                // extra headers are passed through as raw strings, null when absent.
                if (requestJob.isActive()) {
                    requestJob.resume(new HttpResponse(responseCode, text, headerField, httpsURLConnection.getHeaderField("X-PrivoLix-Stations-Status"), httpsURLConnection.getHeaderField("X-PrivoLix-Germany-Retry-After"), httpsURLConnection.getHeaderField("X-PrivoLix-Germany-Completed-Centers"), httpsURLConnection.getHeaderField("X-PrivoLix-Germany-Total-Centers"), httpsURLConnection.getHeaderField("X-PrivoLix-MITECO-Fecha"), httpsURLConnection.getHeaderField("X-PrivoLix-Geocoding-Provider")));
                }
            }
        } catch (Exception e) {
            // Each exception, including the HTTP error and invalid-response ones, reaches the job
            // only while it is still active.
            if (requestJob.isActive()) {
                requestJob.resume(new ExceptionResult(e));
            }
        } finally {
            // Runs on every path, so connectionRef does not keep the connection after the request
            // ends and the connection is always disconnected.
            atomicReference.set(null);
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return unit;
    }
}
