package unnamed;

// Suspend helper re-entered by SuspendContinuation2; nothing is left to do when it resumes.
public final class SuspendSteps {
    public static Object resume(Object first, Object second, Object third, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
