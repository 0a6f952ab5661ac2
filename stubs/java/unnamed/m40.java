package unnamed;

// Stand-in for a Compose float constant holder read by the default-value provider.
public final class m40 {
    public static final float a = 0.0f;

    private m40() {
    }
}
