package unnamed;

/** Settings as loaded or reset: their version, the values, and whether every storage write succeeded. */
public final class SettingsResult {
    public final SettingsVersion version;
    public final ClientSettings settings;
    public final boolean ok;

    public SettingsResult(SettingsVersion version, ClientSettings settings, boolean ok) {
        this.version = version;
        this.settings = settings;
        this.ok = ok;
    }
}
