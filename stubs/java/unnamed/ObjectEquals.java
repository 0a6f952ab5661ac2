package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's Intrinsics.areEqual.
public final class ObjectEquals {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
