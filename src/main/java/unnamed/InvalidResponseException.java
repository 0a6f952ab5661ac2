package unnamed;

/** A response that breaks the wire contract (wrong JSON shape, a value out of its rules, too long a body). */
public final class InvalidResponseException extends RuntimeException {
    public InvalidResponseException() {
        super("invalid response");
    }
}
