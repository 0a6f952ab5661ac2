package unnamed;

// Material's LocalTypography under readable names.
public final class LocalColors {
    public static final l22 a = md2.a;
    public static final l22 LOCAL = md2.a;
}
