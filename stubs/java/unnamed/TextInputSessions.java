package unnamed;

// Starts and stops a platform text-input session, which the view-based stand-in UI does not
// keep (its fields are plain EditTexts).
public final class TextInputSessions {
    public static void start(Object session, Object holder, Object value, Object options, Object onEdit) {
    }

    public static void stop(Object holder) {
    }
}
