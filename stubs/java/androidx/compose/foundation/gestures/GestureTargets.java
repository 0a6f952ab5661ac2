package androidx.compose.foundation.gestures;

// Stand-in for Compose's gesture helper that moves a scroll target by a packed (x, y) amount (an
// offset or a fling velocity). No scroll target here is moved by it.
public final class GestureTargets {
    private GestureTargets() {
    }

    public static void moveBy(Object target, long packedValue) {
    }
}
