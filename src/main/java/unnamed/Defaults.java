package unnamed;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    // The empty list of route extras and notices.
    public static final List<Object> EMPTY = Collections.emptyList();

    private Defaults() {
    }
}
