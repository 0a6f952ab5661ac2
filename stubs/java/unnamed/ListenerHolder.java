package unnamed;

import kotlin.jvm.functions.Function1;

// A listener that takes each handled candidate; it is a Function1.
public interface ListenerHolder extends Function1 {
}
