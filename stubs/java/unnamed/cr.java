package unnamed;

// Stand-in for a Compose default value (c) returned by the default-value provider.
public final class cr {
    public static final cr c = new cr();
}
