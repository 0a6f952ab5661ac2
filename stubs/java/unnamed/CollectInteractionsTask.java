package unnamed;

import kotlin.jvm.functions.Function2;

// Effect that would collect the tracker's interactions into the list; the views emit none, so it
// ends at once.
public final class CollectInteractionsTask implements Function2 {
    public final InteractionTracker tracker;
    public final InteractionList list;

    public CollectInteractionsTask(InteractionTracker tracker, InteractionList list, Object continuation, int kind) {
        this.tracker = tracker;
        this.list = list;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
