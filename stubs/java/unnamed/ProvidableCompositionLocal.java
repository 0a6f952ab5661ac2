package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's ProvidableCompositionLocal.
public class ProvidableCompositionLocal extends CompositionLocal {
    public ProvidableCompositionLocal(Function0 defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedLocal provides(Object value) {
        return new ProvidedLocal(this, value);
    }
}
