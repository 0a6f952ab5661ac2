package unnamed;

public final class TextChecks {
    private TextChecks() {
    }

    // True for null, empty or whitespace-only input.
    public static boolean isBlankInput(String text) {
        return text == null || text.trim().isEmpty();
    }
}
