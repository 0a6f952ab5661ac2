package unnamed;

/**
 * A Tankerkoenig key that was entered but is not stored yet.
 */
public final class PendingCredential {
    public final String key;

    public PendingCredential(String key) {
        this.key = key;
    }
}
