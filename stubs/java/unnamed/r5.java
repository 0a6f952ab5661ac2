package unnamed;

// Compose's Alignment.Start (s) and Alignment.Top (p).
public final class r5 {
    public static final Object s = ScrollBehavior.s;

    public static final kj p = new kj(-1f);
}
