package unnamed;

import kotlin.Unit;

// Holder of kotlin's Unit under its short name.
public final class xd2 {
    public static final Unit a = Unit.INSTANCE;
}
