package unnamed;

// Stand-in for kotlin's KotlinNothingValueException: thrown where a Nothing call returned.
public final class im extends RuntimeException {
}
