package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's staticCompositionLocalOf.
public final class LocalProvider extends ProvidableCompositionLocal {
    public LocalProvider(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
