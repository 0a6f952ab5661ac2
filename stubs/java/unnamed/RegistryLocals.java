package unnamed;

// Stand-in for androidx LocalActivityResultRegistryOwner: null unless provided, so callers fall back
// to the activity found through the context.
public final class RegistryLocals {
    public static final ProvidableCompositionLocal LOCAL_OWNER = new ProvidableCompositionLocal(() -> null);

    private RegistryLocals() {
    }
}
