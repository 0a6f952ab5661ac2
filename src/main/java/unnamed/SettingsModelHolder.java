/*
 * Gives each holder its own freshly constructed SettingsModel, created with the holder and never
 * reassigned.
 */
package unnamed;

public final class SettingsModelHolder
{
    public final SettingsModel settings = new SettingsModel();
}
