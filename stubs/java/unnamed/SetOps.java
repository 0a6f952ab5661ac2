package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

// Kotlin's Set plus (a new set; the receiver is left as it is).
public final class SetOps {
    public static <T> Set<T> plusAll(Set<T> set, Iterable<? extends T> items) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        for (T item : items) {
            result.add(item);
        }
        return result;
    }

    public static <T> Set<T> plus(Set<T> set, T item) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.add(item);
        return result;
    }
}
