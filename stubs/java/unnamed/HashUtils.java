package unnamed;

// Kotlin's hashCode outline: (acc + hash(value)) * multiplier.
public final class HashUtils {
    public static int combine(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
