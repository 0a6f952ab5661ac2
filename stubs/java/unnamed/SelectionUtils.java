package unnamed;

// Stand-in for Compose's check that an event still carries a pointer.
public final class SelectionUtils {
    private SelectionUtils() {
    }

    public static boolean contains(ResultList event, long pointerId) {
        for (Object item : event.getItems()) {
            if (((ResultItem) item).getAddress() == pointerId) {
                return true;
            }
        }
        return false;
    }
}
