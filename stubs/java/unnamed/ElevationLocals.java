package unnamed;

// Material's LocalTonalElevation (default 0 dp).
public final class ElevationLocals {
    public static final l22 LOCAL_TONAL_ELEVATION = new l22(() -> new DpValue(0f));
}
