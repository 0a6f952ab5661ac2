package unnamed;

// Stand-in for androidx LocalLifecycleOwner: the content view provides it; read unprovided it throws.
public final class LifecycleLocals {
    public static final l22 LOCAL_OWNER = new l22(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private LifecycleLocals() {
    }
}
