package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Kotlin FlowCollector under its short name: k(value, continuation) is emit.
public interface o30 extends FlowCollector<Object> {
    Object k(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return k(value, continuation);
    }
}
