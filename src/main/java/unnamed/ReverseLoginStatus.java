package unnamed;

/**
 * How a Telegram link that came back to the app by deep link was taken: REVOKED stored (no error
 * to show), REVERSE_INVALID not a valid link, REVERSE_PENDING refused because another one is
 * waiting, STORAGE_FAILED the secure store failed.
 */
public enum ReverseLoginStatus {
    REVOKED,
    REVERSE_INVALID,
    REVERSE_PENDING,
    STORAGE_FAILED
}
