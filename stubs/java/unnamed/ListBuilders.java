package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Kotlin's buildList { }.
public final class ListBuilders {
    public static List build(Function1 builder) {
        List<Object> list = new ArrayList<>();
        builder.invoke(list);
        // This hands back the mutable ArrayList, whereas Kotlin's buildList returns a list that
        // throws on any change.
        return list;
    }
}
