package unnamed;

import java.util.Set;

// Kotlin's Set plus Set.
public final class SetUtils {
    public static <T> Set<T> union(Set<T> set, Set<? extends T> other) {
        return SetOps.plusAll(set, other);
    }
}
