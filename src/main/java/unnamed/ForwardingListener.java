package unnamed;

public final class ForwardingListener extends y41 implements uw1 {
    public final me0 delegate;

    public ForwardingListener(me0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void J(sw1 event) {
        // Every event goes to the delegate unchanged; nothing is filtered here.
        this.delegate.g(event);
    }
}
