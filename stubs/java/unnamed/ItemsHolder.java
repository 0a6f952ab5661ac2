package unnamed;

import java.util.List;

// Stand-in for Compose's MultiParagraph: its paragraphs (ItemEntry) in order.
public final class ItemsHolder {
    public final List<Object> entries;

    public ItemsHolder(List<Object> entries) {
        this.entries = entries;
    }
}
