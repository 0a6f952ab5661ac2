package unnamed;

// Stand-in for a Compose CompositionLocal (a) whose default comes from DefaultValueProvider case 1.
public final class xi {
    public static final l22 a = new l22(new DefaultValueProvider(1));

    private xi() {
    }
}
