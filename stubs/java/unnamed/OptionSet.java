package unnamed;

// Stand-in for Compose's default option set (three ints, two flags).
public final class OptionSet {
    public final int first;
    public final int second;
    public final int third;
    public final boolean fourth;
    public final boolean fifth;

    public OptionSet(int first, int second, int third, boolean fourth, boolean fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
