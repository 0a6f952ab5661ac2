package unnamed;

// Stand-in for Compose's Density: font scale and sp/px conversions (sp values are packed TextUnits).
public interface Density {
    float getFontScale();

    long toSp(float px);

    float toPx(long sp);
}
