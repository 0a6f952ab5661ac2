package unnamed;

/**
 * The local settings: their store, the settings shown (a ClientSettings in current, null until
 * loaded) and the source the settings actions run with.
 */
public final class Settings {
    public final ScopeSource source;
    public final SettingsStore store;
    public final MutableState current;

    public Settings(ScopeSource source, SettingsStore store, MutableState current) {
        this.source = source;
        this.store = store;
        this.current = current;
    }
}
