package unnamed;

import kotlin.Unit;

/**
 * Click action of one fuel-type menu item: hands the fuel type to onSelect and closes the menu.
 */
public final class ThemeSelectAction implements be0 {
    public final CoroutineScopeHolder onSelect;
    public final String fuel;
    public final MutableState expanded;
    public final int kind;

    public ThemeSelectAction(CoroutineScopeHolder onSelect, String fuel, MutableState expanded, int kind) {
        this.onSelect = onSelect;
        this.fuel = fuel;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        onSelect.invoke(fuel);
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
