package unnamed;

// kotlinx's NO_VALUE marker: no element was seen yet (a seen null stays null).
public final class NullMarkers {
    public static final Object NO_VALUE = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };
}
