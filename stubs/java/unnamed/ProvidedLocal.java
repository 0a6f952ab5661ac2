package unnamed;

// Stand-in for Compose's ProvidedValue: a local and the value provided for it.
public final class ProvidedLocal {
    public final Object local;
    public final Object value;

    public ProvidedLocal(Object local, Object value) {
        this.local = local;
        this.value = value;
    }
}
