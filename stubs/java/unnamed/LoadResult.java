package unnamed;

// Stand-in for Compose's TypefaceResult: the resolved typeface (or loading state) as value.
public interface LoadResult {
    Object getValue();
}
