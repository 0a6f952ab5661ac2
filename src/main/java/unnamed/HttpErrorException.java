package unnamed;

import org.json.JSONObject;

/**
 * A response outside 2xx. errorJson is the parsed JSON error body (null when the body was not JSON);
 * its "error" string (or "code") is the error code, e.g. {"error":"address_not_found"}.
 */
public final class HttpErrorException extends RuntimeException {
    public final int code;
    public final int statusCode;
    public final Object errorJson;
    public final String errorCode;
    public final String retryAfter;

    public HttpErrorException(int code, Object errorJson, String retryAfter) {
        super("HTTP " + code);
        this.code = code;
        this.statusCode = code;
        this.errorJson = errorJson;
        this.retryAfter = retryAfter;
        String error = null;
        if (errorJson instanceof JSONObject) {
            JSONObject json = (JSONObject) errorJson;
            Object value = json.opt("error");
            if (!(value instanceof String)) {
                value = json.opt("code");
            }
            if (value instanceof String) {
                error = (String) value;
            }
        }
        this.errorCode = error;
    }

    public int statusCode() {
        return this.code;
    }
}
