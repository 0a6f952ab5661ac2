package unnamed;

import kotlin.jvm.internal.Lambda;

// Kotlin's Lambda base under its short name: the common supertype of the action lambdas.
public abstract class bf0 extends Lambda<Object> {
    public bf0(int arity) {
        super(arity);
    }
}
