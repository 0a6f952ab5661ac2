package unnamed;

// Material's LocalColorScheme under its short name.
public final class mq {
    public static final l22 a = new l22(() -> ColorPalette.LIGHT);
}
