package unnamed;

/** The account's time-bounded record as the account screen keeps it; a new one replaces it whole. */
public final class SubscriptionRecord {
    public final SubscriptionInfo info;

    public SubscriptionRecord(SubscriptionInfo info) {
        this.info = info;
    }
}
