package unnamed;

import java.util.NoSuchElementException;

// Kotlin's NoSuchElementException(message).
public final class xr0 {
    public static void m(String message) {
        throw new NoSuchElementException(message);
    }
}
