package unnamed;

// Stand-in for kotlin Result.Failure as a timed-out pointer wait is resumed with it.
public final class MarkedResult {
    public final Throwable exception;

    public MarkedResult(Throwable exception) {
        this.exception = exception;
    }
}
