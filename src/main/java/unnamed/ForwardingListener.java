package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingListener extends y41 implements uw1 {
    public final Function1 delegate;

    public ForwardingListener(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void J(sw1 event) {
        // Every event goes to the delegate unchanged; nothing is filtered here.
        this.delegate.invoke(event);
    }
}
