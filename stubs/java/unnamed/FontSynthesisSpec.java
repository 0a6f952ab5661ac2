package unnamed;

// Stand-in for Compose's FontSynthesis: a is the synthesis flag set.
public final class FontSynthesisSpec {
    public final int a;

    public FontSynthesisSpec(int value) {
        this.a = value;
    }
}
