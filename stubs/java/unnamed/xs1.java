package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 28.
public final class xs1 {
    public static final l22 a = new l22(new DefaultValueProvider(28));

    private xs1() {
    }
}
