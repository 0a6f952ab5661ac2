package unnamed;

import java.util.NoSuchElementException;

// Kotlin's NoSuchElementException for first { }; invalidInput() is the signal that a stored value
// failed validation: the sign-in store's Validation.fail, which throws.
public final class ElementChecks {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void invalidInput() {
        Validation.fail();
    }
}
