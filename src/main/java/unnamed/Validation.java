package unnamed;

/**
 * The signal for a stored value that breaks the sign-in store's rules. It throws, so a state that
 * fails a check is never written and a file that fails one counts as corrupt.
 */
public final class Validation {
    private Validation() {
    }

    public static void fail() {
        throw new IllegalStateException("invalid sign-in data");
    }
}
