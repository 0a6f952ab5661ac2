package unnamed;

/**
 * A stored Tankerkoenig key: on the signed-in account's server, or (guest) encrypted on this device.
 */
public final class StoredCredential {
    public final boolean onServer;

    public StoredCredential(boolean onServer) {
        this.onServer = onServer;
    }
}
