package unnamed;

// raise(message): kotlin's error(message) for a coroutine resumed in a state it never left.
// fail(): the signal that a value failed validation; it throws, so nothing after it runs.
public final class Failures {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException("invalid value");
    }
}
