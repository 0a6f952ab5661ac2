package unnamed;

/** The outcome of one deep link, tagged with the request id of the intent that brought it. */
public final class DeepLinkResult {
    public final long requestId;
    public final ReverseLoginStatus status;

    public DeepLinkResult(long requestId, ReverseLoginStatus status) {
        this.requestId = requestId;
        this.status = status;
    }
}
