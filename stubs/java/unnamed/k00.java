package unnamed;

// Stand-in for a Compose default value (h) returned by the default-value provider.
public final class k00 {
    public static final k00 h = new k00();
}
