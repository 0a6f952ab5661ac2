package unnamed;

// A failed outcome handed to RequestJob.resume.
public final class ExceptionResult {
    public final Throwable exception;

    public ExceptionResult(Throwable exception) {
        this.exception = exception;
    }
}
