package unnamed;

// Stand-in for Compose's LocalPointerIconService: no icon service unless one is provided.
public final class LocalKeys {
    public static final l22 ICON_HOLDER = new l22(() -> null);

    private LocalKeys() {
    }
}
