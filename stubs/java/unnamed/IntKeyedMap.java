package unnamed;

import java.util.HashMap;

// Stand-in for androidx collection's MutableIntObjectMap.
public final class IntKeyedMap {
    public final HashMap<Integer, Object> entries;

    public IntKeyedMap(int initialCapacity) {
        this.entries = new HashMap<>(initialCapacity);
    }

    public void set(int key, Object value) {
        entries.put(key, value);
    }
}
