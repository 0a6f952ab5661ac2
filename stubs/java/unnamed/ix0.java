package unnamed;

// Stand-in for a Compose holder of a default value (a).
public final class ix0 {
    public static final sg2 a = new sg2();

    private ix0() {
    }
}
