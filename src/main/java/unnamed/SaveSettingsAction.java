package unnamed;

import kotlin.Unit;

/**
 * Save button of the settings: writes the chosen fuel type, search radius, consumption, range
 * and tank (and the route mode and hide-local-max-price shown) into the local
 * settings, keeping their other values, and shows local_settings_failed through saveFailed when
 * the settings are not loaded yet or cannot be written.
 */
public final class SaveSettingsAction extends bf0 implements be0 {
    public final h71 radiusText;
    public final h71 fuelType;
    public final Settings settings;
    public final op focus;
    public final h71 saveFailed;
    public final h71 consumptionText;
    public final h71 rangeText;
    public final h71 tankText;

    public SaveSettingsAction(Dispatchers2 dispatchers, ix scope, h71 saveSource, h71 keyText, h71 labelText,
            h71 saveOption, h71 saveExtra, h71 locationText, h71 radiusText, h71 latitude, h71 longitude,
            h71 fuelType, ScopeSource scopeSource, Settings settings, h71 state0, h71 state1, h71 state2, h71 state3,
            h71 state4, h71 state5, h71 state6, h71 state7, h71 state8, h71 state9, op focus, h71 saveFailed,
            h71 consumptionText, h71 rangeText, h71 tankText) {
        super(0);
        this.radiusText = radiusText;
        this.fuelType = fuelType;
        this.settings = settings;
        this.focus = focus;
        this.saveFailed = saveFailed;
        this.consumptionText = consumptionText;
        this.rangeText = rangeText;
        this.tankText = tankText;
    }

    @Override
    public final Object a() {
        focus.clearFocus();
        ClientSettings shown = (ClientSettings) settings.current.getValue();
        ClientSettings base = shown == null ? new ClientSettings() : shown;
        String fuel = (String) fuelType.getValue();
        String radius = (String) radiusText.getValue();
        String consumption = (String) consumptionText.getValue();
        String range = (String) rangeText.getValue();
        String tank = (String) tankText.getValue();
        ClientSettings updated = new ClientSettings(fuel != null ? fuel : base.fuel, radius != null ? radius : base.radius,
                consumption != null ? consumption : base.consumption, range != null ? range : base.range,
                tank != null ? tank : base.tank, base.mode, base.hideLocalMaxPrice, base.points);
        SettingsStore store = settings.store;
        boolean saved;
        // The write needs the version the settings were loaded with.
        synchronized (store) {
            SettingsVersion version = store.current;
            saved = version != null && store.write(version, updated);
        }
        if (saved) {
            settings.current.setValue(updated);
        }
        saveFailed.setValue(!saved);
        return Unit.INSTANCE;
    }
}
