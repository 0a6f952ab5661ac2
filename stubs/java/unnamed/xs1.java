package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 28.
public final class xs1 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new DefaultValueProvider(28));

    private xs1() {
    }
}
