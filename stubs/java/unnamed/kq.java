package unnamed;

// Stand-in for Material's ColorScheme under its short name: p is the card container, w the error colour.
public class kq {
    public final long p;
    public final long w;

    public kq(long p, long w) {
        this.p = p;
        this.w = w;
    }
}
