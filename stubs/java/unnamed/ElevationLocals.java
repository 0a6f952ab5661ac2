package unnamed;

// Material's LocalTonalElevation (default 0 dp).
public final class ElevationLocals {
    public static final ProvidableCompositionLocal LOCAL_TONAL_ELEVATION = new ProvidableCompositionLocal(() -> new DpValue(0f));
}
