package unnamed;

// Compose's set-compound-key-hash helper and Kotlin's hashCode/toString outlines.
public final class HashUtil {
    // Keeps the hash in the slot the caller just read; the stand-in's nodes need no hash.
    public static void updateKeyHash(int hash, Composer composer, int key, NodeSetter setter) {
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

    // label + first + between + second
    public static String labelled(int first, int second, String label, String between) {
        return label + first + between + second;
    }

    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // (acc + s.hashCode()) * multiplier, for a value that is never null
    public static int addNonNullHash(int acc, int multiplier, String s) {
        return (acc + s.hashCode()) * multiplier;
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
