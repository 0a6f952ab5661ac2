package unnamed;

// Stand-in for Compose's FontWeight; Normal is the normal weight (400).
public final class FontWeightSpec {
    public static final FontWeightSpec Normal = new FontWeightSpec(400);

    public final int weight;

    public FontWeightSpec(int weight) {
        this.weight = weight;
    }
}
