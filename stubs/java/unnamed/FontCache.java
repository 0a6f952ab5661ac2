package unnamed;

// Stand-in for Compose's FontFamilyResolver state: e is the platform resolver (a FontProvider) and j
// the head of the resolved-typeface list.
public final class FontCache {
    public Object e;
    public FontCacheEntry j;
}
