package unnamed;

/** The route plan was still being prepared when its 12-minute deadline passed. */
public final class RouteTimeoutException extends RuntimeException {
    public RouteTimeoutException() {
        super("route plan timed out");
    }
}
