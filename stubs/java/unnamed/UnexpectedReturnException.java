package unnamed;

// Thrown when a task that must not return normally did return.
public final class UnexpectedReturnException extends RuntimeException {
}
