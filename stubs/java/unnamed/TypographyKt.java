/*
 * Defaults to the three-style Typography.DEFAULT.
 */
package unnamed;

// Material's LocalTypography.
public final class TypographyKt {
    public static final ProvidableCompositionLocal LocalTypography = new ProvidableCompositionLocal(() -> Typography.DEFAULT);
}
