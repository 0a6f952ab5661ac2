package unnamed;

/**
 * The queue of sessions waiting for server-side logout is full (64 entries, 63 next to a signed-in
 * session), so nothing more can be queued.
 */
public final class AuthException extends RuntimeException {
    public AuthException() {
        super("pending logout queue is full");
    }
}
