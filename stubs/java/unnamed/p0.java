package unnamed;

// Stand-in for concurrent-futures' AbstractFuture: its value (f), listeners (g) and waiters (h).
public class p0 {
    public volatile Object f;
    public volatile l0 g;
    public volatile o0 h;
}
