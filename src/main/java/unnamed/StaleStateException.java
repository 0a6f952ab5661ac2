package unnamed;

/**
 * The stored sign-in state changed (its generation moved on) after the caller took the snapshot it
 * wants to save, so the save is refused.
 */
public final class StaleStateException extends RuntimeException {
    public StaleStateException() {
        super("sign-in state changed meanwhile");
    }
}
