package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stand-in for Compose's Modifier: fold over its parts (foldIn), test all parts, chain another.
public interface Combinable {
    Object apply(Function2 operation, Object initial);

    boolean accepts(Function1 predicate);

    default Combinable then(Combinable other) {
        return other == ComposeModifier.a ? this : new CombinedFunction(this, other);
    }
}
