package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of one fuel-type menu item: hands the fuel type to onSelect and closes the menu.
 */
public final class ThemeSelectAction implements Function0 {
    public final Function1 onSelect;
    public final String fuel;
    public final MutableState expanded;
    public final int kind;

    public ThemeSelectAction(Function1 onSelect, String fuel, MutableState expanded, int kind) {
        this.onSelect = onSelect;
        this.fuel = fuel;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(fuel);
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
