package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

// Kotlin FlowCollector under another short name.
public interface ng1 extends FlowCollector<Object> {
}
