package unnamed;

import kotlin.jvm.internal.Lambda;

// Kotlin's Lambda base under a readable name.
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
