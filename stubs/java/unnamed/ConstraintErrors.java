package unnamed;

// Stand-in for Compose's constraint error helper: always throws.
public final class ConstraintErrors {
    private ConstraintErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
