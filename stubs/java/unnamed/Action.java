package unnamed;

import kotlin.jvm.functions.Function0;

// Kotlin's Function0 under the name the click callers use.
public interface Action extends Function0<Object> {
}
