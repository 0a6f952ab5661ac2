package unnamed;

// Compose's set-compound-key-hash helper, and Kotlin's hashCode/toString outlines, under their short names.
public final class lq {
    public static void u(int hash, Composer composer, int key, ad setter) {
        composer.updateRememberedValue(hash);
    }

    // (acc + s.hashCode()) * multiplier
    public static int f(int acc, int multiplier, String s) {
        return (acc + s.hashCode()) * multiplier;
    }

    public static void x(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
