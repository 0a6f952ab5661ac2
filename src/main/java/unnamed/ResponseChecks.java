package unnamed;

/**
 * The signal for an auth or account response that breaks the wire contract. It throws, so the
 * caller's request fails as a whole instead of going on with half-checked data.
 */
public final class ResponseChecks {
    private ResponseChecks() {
    }

    public static void failValidation() {
        throw new InvalidResponseException();
    }
}
