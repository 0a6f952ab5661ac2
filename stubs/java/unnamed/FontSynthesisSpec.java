package unnamed;

// Stand-in for Compose's FontSynthesis: value is the synthesis flag set.
public final class FontSynthesisSpec {
    public final int value;

    public FontSynthesisSpec(int value) {
        this.value = value;
    }
}
