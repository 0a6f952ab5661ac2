package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's CompositionLocal: a key whose default comes from a factory, made once.
public class CompositionLocal {
    public final Function0 defaultFactory;
    Object defaultValue;
    boolean made;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public synchronized Object defaultValue() {
        if (!made) {
            defaultValue = defaultFactory.invoke();
            made = true;
        }
        return defaultValue;
    }
}
