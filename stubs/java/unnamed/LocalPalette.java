package unnamed;

// Material's LocalColorScheme under a readable name.
public final class LocalPalette {
    public static final l22 LOCAL = mq.a;
}
