package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Kotlin's lastIndex and arrayListOf.
public final class ListHelpers {
    public static int lastIndex(List items) {
        return items.size() - 1;
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
