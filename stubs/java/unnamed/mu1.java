package unnamed;

// Stand-in for a Compose default value made of one int (the provider's fallback case).
public final class mu1 {
    public final int value;

    public mu1(int value) {
        this.value = value;
    }
}
