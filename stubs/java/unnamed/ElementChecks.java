package unnamed;

import java.util.NoSuchElementException;

// Kotlin's NoSuchElementException for first { }; invalidInput() is the signal that a stored value
// failed validation (it returns and the caller gives up).
public final class ElementChecks {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void invalidInput() {
    }
}
