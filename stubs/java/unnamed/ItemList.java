package unnamed;

import java.util.List;

// Stand-in for Compose's list view over a lazy layout's keys.
public final class ItemList {
    public final List<Object> list;

    public ItemList(List<Object> list) {
        this.list = list;
    }

    public int size() {
        return list.size();
    }

    public Object get(int index) {
        return list.get(index);
    }
}
