package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's suspend ScrollScope.() -> Unit block, called as (scope, continuation).
public interface SuspendBlock extends Function2<Object, Object, Object> {
}
