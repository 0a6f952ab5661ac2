package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

// A source of ticks; sink is the collector each tick is emitted to.
public final class TickSource {
    public final FlowCollector<Object> sink;

    public TickSource(FlowCollector<Object> sink) {
        this.sink = sink;
    }
}
