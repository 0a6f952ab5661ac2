package unnamed;

import kotlin.Unit;

// Holder of kotlin's Unit under a readable name.
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
