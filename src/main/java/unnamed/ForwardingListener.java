/*
 * A modifier node that hands each node event it receives, unchanged, to the function given at
 * construction, and drops that function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingListener extends ModifierNode implements EventReceiverNode {
    public final Function1 delegate;

    public ForwardingListener(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(NodeEvent event) {
        this.delegate.invoke(event);
    }
}
