package unnamed;

/** The signed-in server and account: origin, session token and account info (subscription and info are the same). */
public final class Credentials {
    public final String baseUrl;
    public final String token;
    public final SubscriptionInfo subscription;
    public final SubscriptionInfo info;

    public Credentials(String baseUrl, String token, SubscriptionInfo info) {
        this.baseUrl = baseUrl;
        this.token = token;
        this.subscription = info;
        this.info = info;
    }

    public String accessToken() {
        return this.token;
    }
}
