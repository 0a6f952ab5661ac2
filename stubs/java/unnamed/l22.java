package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's ProvidableCompositionLocal.
public class l22 extends vt {
    public l22(Function0 defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedLocal provides(Object value) {
        return new ProvidedLocal(this, value);
    }
}
