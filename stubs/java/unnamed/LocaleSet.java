package unnamed;

import java.util.Iterator;
import java.util.List;

// Stand-in for Compose's LocaleList: its locales (LocaleItem) in order.
public final class LocaleSet implements Iterable<LocaleItem> {
    public final List<LocaleItem> items;

    public LocaleSet(List<LocaleItem> items) {
        this.items = items;
    }

    @Override
    public Iterator<LocaleItem> iterator() {
        return items.iterator();
    }
}
