package unnamed;

// Thrown when a task that must not return normally did return.
public final class og0 extends RuntimeException {
}
