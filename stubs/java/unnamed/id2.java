package unnamed;

// Stand-in for Compose's TypefaceResult.Immutable: a result whose typeface f never changes.
public final class id2 implements LoadResult {
    public final Object f;

    public id2(Object value) {
        this.f = value;
    }

    @Override
    public Object getValue() {
        return f;
    }
}
