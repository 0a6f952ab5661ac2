package unnamed;

// Short-name holder: Compose's LocalInspectionMode (d, default false) and a parameterless composable
// that emits nothing (g).
public final class x70 {
    public static final ProvidableCompositionLocal d = new ProvidableCompositionLocal(new DefaultValueProvider(5));

    public static void g(int changed, Composer composer) {
    }
}
