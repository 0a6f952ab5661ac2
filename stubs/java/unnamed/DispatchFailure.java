package unnamed;

// kotlinx DispatchException: a dispatcher failed; failure is what it threw.
public final class DispatchFailure extends RuntimeException {
    public final Throwable failure;

    public DispatchFailure(Throwable failure) {
        super(failure);
        this.failure = failure;
    }
}
