package unnamed;

// Stand-in for Compose's FontFamilyResolver state: the platform resolver (a FontProvider) and the
// head of the resolved-typeface list.
public final class FontCache {
    public Object platformResolver;
    public FontCacheEntry head;
}
