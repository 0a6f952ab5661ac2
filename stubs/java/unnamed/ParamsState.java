package unnamed;

// Stand-in for Compose's CompositionLocalMap: a chain of provided (local, value) entries, newest first.
public final class ParamsState implements CompositionLocalMap {
    public final ParamsState parent;
    public final Object local;
    public final Object value;

    public ParamsState(ParamsState parent, Object local, Object value) {
        this.parent = parent;
        this.local = local;
        this.value = value;
    }
}
