package unnamed;

import kotlin.jvm.functions.Function3;

// Stand-in for composable content taking (scope, composer, changed).
public interface ComposableContent extends Function3<Object, Object, Object, Object> {
}
