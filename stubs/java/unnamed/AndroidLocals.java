package unnamed;

// Stand-in for Compose's LocalContext: has no default, so reading it unprovided throws.
public final class AndroidLocals {
    public static final l22 LOCAL_CONTEXT = new l22(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private AndroidLocals() {
    }
}
