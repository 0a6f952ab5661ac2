package unnamed;

// Stand-in for Compose's FontStyle: value is 0 for normal, 1 for italic.
public final class FontStyleSpec {
    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }
}
