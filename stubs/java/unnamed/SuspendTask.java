package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's scroll lambda of a scrollable state (kind 4): runs the block with the
// state's scroll scope, in the continuation it is given (the priority is not weighed here).
public final class SuspendTask implements Function2<Object, Object, Object> {
    public final FlowStateHolder state;
    public final Priority priority;
    public final SuspendBlock block;
    public final Object continuation;
    public final int kind;

    public SuspendTask(FlowStateHolder state, Priority priority, SuspendBlock block, Object continuation, int kind) {
        this.state = state;
        this.priority = priority;
        this.block = block;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(state.listener, continuation);
    }
}
