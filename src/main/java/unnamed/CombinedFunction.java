/*
 * Joins two Combinable values into one, folding and testing them in order, first before second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedFunction implements Combinable {
    public final Combinable first, second;

    public CombinedFunction(Combinable x, Combinable y) {
        first = x;
        second = y;
    }

    @Override
    public final Object apply(Function2 operation, Object previous) {
        // The first element's result feeds the second, so the fold returns second.apply(op,
        // first.apply(op, previous)).
        previous = first.apply(operation, previous);
        return second.apply(operation, previous);
    }

    @Override
    public final boolean accepts(Function1 target) {
        // True only when both accept; the second is not asked once the first refuses.
        return first.accepts(target) && second.accepts(target);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CombinedFunction)) {
            return false;
        }

        CombinedFunction pair = (CombinedFunction) other;
        return first.equals(pair.first) && StringUtils.equal(second, pair.second);
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        // For example, first hashing to 2 and second to 3 gives 3 * 31 + 2 = 95.
        result = second.hashCode() * 31 + result;
        return result;
    }

    @Override
    public final String toString() {
        return '[' + (String) apply(NodeSetter.APPEND, "") + ']';
    }
}
