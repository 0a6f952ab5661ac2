package unnamed;

// Stand-in for Compose's platform font resolver: (family, weight, style, synthesis) -> typeface result.
public interface FontProvider {
    LoadResult resolve(FontFamily family, FontWeightSpec weight, int style, int synthesis);
}
