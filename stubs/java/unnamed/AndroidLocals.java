package unnamed;

// Stand-in for Compose's LocalContext: has no default, so reading it unprovided throws.
public final class AndroidLocals {
    public static final ProvidableCompositionLocal LOCAL_CONTEXT = new ProvidableCompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private AndroidLocals() {
    }
}
