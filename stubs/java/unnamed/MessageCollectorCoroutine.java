package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's drag-channel collector launched by a drag node (scope, continuation).
// The drag events are left in the channel here, so the collector ends at once.
public final class MessageCollectorCoroutine implements Function2<Object, Object, Object> {
    public final DragGestureNode node;
    public final Object continuation;

    public MessageCollectorCoroutine(DragGestureNode node, Object continuation) {
        this.node = node;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
