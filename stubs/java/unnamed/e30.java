package unnamed;

// Stand-in for a Compose holder of a default value (a).
public final class e30 {
    public static final q00 a = new q00();

    private e30() {
    }
}
