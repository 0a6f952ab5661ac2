package unnamed;

// Stand-in for Compose's TextUnitType (Sp = 1 << 32, Em = 2 << 32).
public final class TextUnitType {
    private TextUnitType() {
    }

    public static boolean matches(long type, long other) {
        return type == other;
    }
}
