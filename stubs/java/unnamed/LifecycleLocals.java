package unnamed;

// Stand-in for androidx LocalLifecycleOwner: the content view provides it; read unprovided it throws.
public final class LifecycleLocals {
    public static final ProvidableCompositionLocal LOCAL_OWNER = new ProvidableCompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private LifecycleLocals() {
    }
}
