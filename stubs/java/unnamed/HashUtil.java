package unnamed;

// Compose's set-compound-key-hash helper and Kotlin's hashCode/toString outlines.
public final class HashUtil {
    // Keeps the hash in the slot the caller just read; the stand-in's nodes need no hash.
    public static void u(int hash, Composer composer, int key, ad setter) {
        composer.updateRememberedValue(hash);
    }

    public static void updateKeyHash(int hash, Composer composer, int key, ad setter) {
        composer.updateSlot(hash);
    }

    // (acc + hash(value)) * multiplier
    public static int combine(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int addHash(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addBooleanHash(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static String k(int first, int second, String label, String between) {
        return label + first + between + second;
    }

    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
