package unnamed;

// Stand-in for Compose's LocalPointerIconService: no icon service unless one is provided.
public final class LocalKeys {
    public static final ProvidableCompositionLocal ICON_HOLDER = new ProvidableCompositionLocal(() -> null);

    private LocalKeys() {
    }
}
