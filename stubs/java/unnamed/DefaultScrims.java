package unnamed;

// Stand-in for androidx activity's default navigation-bar scrims (ARGB).
public final class DefaultScrims {
    public static final int LIGHT = 0xE6FFFFFF;
    public static final int DARK = 0x801B1B1B;

    private DefaultScrims() {
    }
}
