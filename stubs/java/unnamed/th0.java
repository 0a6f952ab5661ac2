package unnamed;

// Material's TextButton (g) and Button (f) under their short names: an android Button whose label
// is the text its content emits and whose click calls onClick.
public final class th0 {
    // Mask bit 4 marks a defaulted `enabled`, which is then true; bit 2 a defaulted modifier.
    public static void g(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content,
            Composer composer, int changed, int mask) {
        ((UiComposer) composer).button(onClick, (mask & 4) != 0 || enabled, content, (mask & 2) != 0 ? null : modifier);
    }

    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object content, Composer composer, int changed) {
        ((UiComposer) composer).button(onClick, enabled, content, modifier);
    }

    // Suspend helper re-entered by SuspendContinuation2; nothing is left to do when it resumes.
    public static Object w(Object first, Object second, Object third, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
