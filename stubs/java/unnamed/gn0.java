package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 8.
public final class gn0 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new DefaultValueProvider(8));

    private gn0() {
    }
}
