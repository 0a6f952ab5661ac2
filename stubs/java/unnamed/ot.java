package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 2.
public final class ot {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new DefaultValueProvider(2));

    private ot() {
    }
}
