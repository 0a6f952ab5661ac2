package unnamed;

// Material's LocalTypography under its short name.
public final class md2 {
    public static final l22 a = new l22(() -> ColorScheme.DEFAULT);
}
