package unnamed;

// Stand-in for Compose's TextUnitType values.
public enum UnitType {
    Unspecified, Sp, Em
}
