package unnamed;

// Stand-in for kotlin's Ref.IntRef: one mutable int (a counter).
public final class wm1 {
    public int f;
}
