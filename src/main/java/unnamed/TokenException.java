package unnamed;

/**
 * The encrypted guest Tankerkoenig key file could not be written or removed. It is a secure-storage
 * failure like any other, so it is an AuthStoreException.
 */
public final class TokenException extends AuthStoreException {
    public TokenException() {
        super();
    }
}
