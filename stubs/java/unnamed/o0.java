package unnamed;

// Stand-in for concurrent-futures' waiter node: its thread (a) and the next waiter (b).
public final class o0 {
    public volatile Thread a;
    public volatile o0 b;
}
