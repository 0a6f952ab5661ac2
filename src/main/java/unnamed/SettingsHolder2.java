package unnamed;

public final class SettingsHolder2
{
    /**
     * Each holder owns its own SettingsModel, created together with the holder.
     */
    public final SettingsModel settings = new SettingsModel();
}
