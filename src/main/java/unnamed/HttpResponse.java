package unnamed;

/**
 * One HTTP answer: status code, body text and the response headers the callers read (each null when
 * the header was absent).
 */
public final class HttpResponse {
    // The status code, under the three names the callers use.
    public final int code;
    public final int statusCode;
    public final int status;
    public final String body;
    // Retry-After
    public final String retryAfter;
    // X-PrivoLix-Stations-Status
    public final String unavailableMarker;
    // X-PrivoLix-Germany-Retry-After
    public final String rateLimitHint;
    // X-PrivoLix-Germany-Completed-Centers
    public final String minConfidence;
    // X-PrivoLix-Germany-Total-Centers
    public final String maxConfidence;
    // X-PrivoLix-MITECO-Fecha
    public final String mitecoId;
    // X-PrivoLix-Geocoding-Provider
    public final String geocodingProvider;

    public HttpResponse(int code, String body, String retryAfter, String stationsStatus, String germanyRetryAfter, String germanyCompletedCenters,
            String germanyTotalCenters, String mitecoFecha, String geocodingProvider) {
        this.code = code;
        this.statusCode = code;
        this.status = code;
        this.body = body;
        this.retryAfter = retryAfter;
        this.unavailableMarker = stationsStatus;
        this.rateLimitHint = germanyRetryAfter;
        this.minConfidence = germanyCompletedCenters;
        this.maxConfidence = germanyTotalCenters;
        this.mitecoId = mitecoFecha;
        this.geocodingProvider = geocodingProvider;
    }
}
