package unnamed;

// Stand-in for Compose's typeface dirty-tracker list: one resolved result in front of the earlier ones;
// typeface is the one the result held when the entry was made.
public final class FontCacheEntry {
    public final LoadResult result;
    public final FontCacheEntry next;
    public final Object typeface;

    public FontCacheEntry(LoadResult result, FontCacheEntry next) {
        this.result = result;
        this.next = next;
        this.typeface = result.getValue();
    }
}
