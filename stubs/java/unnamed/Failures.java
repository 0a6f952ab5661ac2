package unnamed;

// raise(message): kotlin's error(message) for a coroutine resumed in a state it never left.
// fail(): the signal that a value failed validation; it returns and the caller gives up.
public final class Failures {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
    }
}
