package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 25.
public final class rp1 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new DefaultValueProvider(25));

    private rp1() {
    }
}
