package unnamed;

// Stand-in for androidx LocalActivityResultRegistryOwner: null unless provided, so callers fall back
// to the activity found through the context.
public final class RegistryLocals {
    public static final l22 LOCAL_OWNER = new l22(() -> null);

    private RegistryLocals() {
    }
}
