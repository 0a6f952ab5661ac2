package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's Intrinsics.areEqual (y); f0 and H start and stop a platform text-input session, which
// the view-based stand-in UI does not keep (its fields are plain EditTexts).
public final class lo0 {
    public static boolean y(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void f0(Object session, Object holder, Object value, Object options, Object onEdit) {
    }

    public static void H(Object holder) {
    }
}
