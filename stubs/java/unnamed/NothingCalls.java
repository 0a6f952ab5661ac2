package unnamed;

import kotlin.KotlinNothingValueException;

// Kotlin's end of a call that never returns normally: reaching it throws.
public final class NothingCalls {
    private NothingCalls() {
    }

    public static <T> T returned(Object value) {
        throw new KotlinNothingValueException();
    }
}
