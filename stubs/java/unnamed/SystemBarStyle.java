package unnamed;

// Stand-in for androidx activity's SystemBarStyle.auto: a light and a dark scrim colour, and the
// dark-mode check that picks between them.
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeDetector detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, DarkModeDetector detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    // An auto style leaves contrast to the system where the system can enforce it: transparent.
    public int scrimWithEnforcedContrast(boolean isDark) {
        return 0;
    }
}
