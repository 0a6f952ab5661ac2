/*
 * Value-like type in which every instance equals every other, with a constant hash code and a
 * fixed descriptive string.
 */
package unnamed;

import java.util.List;

public final class WhileSubscribedStrategy {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WhileSubscribedStrategy) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        List list = ListBuilders.build(new DurationSpec(2));
        // Wraps the joined list built from DurationSpec(2) in the strategy's name.
        return "SharingStarted.WhileSubscribed(" + CollectionHelpers.joinToString(list, null, null, null, null, 63) + ")";
    }
}
