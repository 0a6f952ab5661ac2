package unnamed;

// Stand-in for a Compose default value made of two ints (e.g. a selection range).
public final class eu0 {
    public final int first;
    public final int second;

    public eu0(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
