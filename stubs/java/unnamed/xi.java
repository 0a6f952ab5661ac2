package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 1.
public final class xi {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new DefaultValueProvider(1));

    private xi() {
    }
}
