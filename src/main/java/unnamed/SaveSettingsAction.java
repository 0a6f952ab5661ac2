/*
 * Saves the settings form in one click. invoke reads the text states and merges them over the
 * loaded ClientSettings one field at a time. It then writes the result to the SettingsStore while
 * holding the store's lock. The store's current version must be present for the write to happen.
 * settings.current changes only after a successful write, so on failure the screen keeps its old
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Save button of the settings: writes the chosen fuel type, search radius, consumption, range
 * and tank (and the route mode and hide-local-max-price shown) into the local
 * settings, keeping their other values, and shows local_settings_failed through saveFailed when
 * the settings are not loaded yet or cannot be written.
 */
public final class SaveSettingsAction extends Lambda implements Function0 {
    public final MutableState radiusText;
    public final MutableState fuelType;
    public final Settings settings;
    public final FocusManagerImpl focus;
    public final MutableState saveFailed;
    public final MutableState consumptionText;
    public final MutableState rangeText;
    public final MutableState tankText;

    /**
     * Of all these inputs, the constructor keeps only the eight values that invoke reads.
     */
    public SaveSettingsAction(RoutePanel dispatchers, CoroutineScope scope, MutableState saveSource, MutableState keyText, MutableState labelText,
            MutableState saveOption, MutableState saveExtra, MutableState locationText, MutableState radiusText, MutableState latitude, MutableState longitude,
            MutableState fuelType, ScopeSource scopeSource, Settings settings, MutableState state0, MutableState state1, MutableState state2, MutableState state3,
            MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, FocusManagerImpl focus, MutableState saveFailed,
            MutableState consumptionText, MutableState rangeText, MutableState tankText) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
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
    public final Object invoke() {
        focus.clearFocus();
        ClientSettings shown = (ClientSettings) settings.current.getValue();
        // Before the settings load, a default ClientSettings supplies the fallback values, so a
        // null shown value still yields a complete record.
        ClientSettings base = shown == null ? new ClientSettings() : shown;
        String fuel = (String) fuelType.getValue();
        String radius = (String) radiusText.getValue();
        String consumption = (String) consumptionText.getValue();
        String range = (String) rangeText.getValue();
        String tank = (String) tankText.getValue();
        // A null text keeps the base value for that field, so a new fuel text with a null radius
        // changes only the fuel. The mode, hideLocalMaxPrice and points always come from base.
        ClientSettings updated = new ClientSettings(fuel != null ? fuel : base.fuel, radius != null ? radius : base.radius,
                consumption != null ? consumption : base.consumption, range != null ? range : base.range,
                tank != null ? tank : base.tank, base.mode, base.hideLocalMaxPrice, base.points);
        SettingsStore store = settings.store;
        boolean saved;
        // The write needs the version the settings were loaded with.
        synchronized (store) {
            SettingsVersion version = store.current;
            // With no version the write is skipped and counts as failed, because the short-circuit
            // reaches write only when a version exists.
            saved = version != null && store.write(version, updated);
        }
        if (saved) {
            settings.current.setValue(updated);
        }
        // saveFailed is set on every click, so a later success hides an earlier failure.
        saveFailed.setValue(!saved);
        return Unit.INSTANCE;
    }
}
