package unnamed;

// Stand-in for Compose's TypefaceResult.Immutable: a result whose typeface never changes.
public final class ImmutableTypefaceResult implements LoadResult {
    public final Object typeface;

    public ImmutableTypefaceResult(Object value) {
        this.typeface = value;
    }

    @Override
    public Object getValue() {
        return typeface;
    }
}
