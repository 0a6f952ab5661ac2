package unnamed;

/**
 * The encrypted sign-in store could not be read, written or wiped: a missing or unusable key, a
 * file that fails decryption or validation, or a failed write. Callers treat it as "secure storage
 * failed".
 */
public class AuthStoreException extends Exception {
    public AuthStoreException() {
        super("secure storage failed");
    }
}
