package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The body of WhileSubscribed.toString's buildList: it lists the parameters that differ from the
// defaults (no stop timeout, replay kept forever), so for this strategy it adds nothing.
public final class DurationSpec implements Function1<List<Object>, Unit> {
    public final int capacity;

    public DurationSpec(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public Unit invoke(List<Object> list) {
        return Unit.INSTANCE;
    }
}
