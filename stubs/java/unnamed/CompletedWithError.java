package unnamed;

// kotlinx CompletedExceptionally: the final state of a job that failed with cause.
public final class CompletedWithError {
    public final Throwable cause;
    public final boolean handled;

    public CompletedWithError(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
