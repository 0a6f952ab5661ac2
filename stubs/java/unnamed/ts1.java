package unnamed;

import java.util.Map;

// Stand-in for a Compose default value backed by a map (e.g. a saveable registry's values).
public final class ts1 {
    public final Map<Object, Object> values;

    public ts1(Map<Object, Object> values) {
        this.values = values;
    }
}
