package unnamed;

import kotlin.jvm.functions.Function2;

// Kotlin's Function2 under the name used for suspend blocks (value, continuation) and folds.
public interface SuspendFunction extends Function2<Object, Object, Object> {
}
