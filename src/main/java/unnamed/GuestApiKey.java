package unnamed;

/** A Tankerkoenig API key kept on this device for use without an account. */
public final class GuestApiKey {
    public final String value;

    public GuestApiKey(String value) {
        this.value = value;
    }
}
