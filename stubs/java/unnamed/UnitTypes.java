package unnamed;

// Stand-in for the list of Compose's TextUnitType values.
public final class UnitTypes {
    public static final UnitType[] all = UnitType.values();

    private UnitTypes() {
    }
}
