package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's ripple observer lambda (kind 1: refresh the ripple's theme reads). The
// ripple here has nothing to refresh.
public final class ScheduledAction implements Function0<Object> {
    public final ScheduledNode node;
    public final int kind;

    public ScheduledAction(ScheduledNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
