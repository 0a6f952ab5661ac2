package unnamed

class FlingVelocityCoroutine(
    private val target: DragGestureNode,
    private val velocityX: Float,
    private val velocityY: Float,
) {
    suspend fun run() {
        val state = target.gestureState
        // Both floats packed into one long, x in the high 32 bits
        val packed = (velocityX.toRawBits().toLong() shl 32) or (velocityY.toRawBits().toLong() and 0xFFFFFFFFL)
        // For example, velocityX 1.0f (0x3F800000) and velocityY 0f give 0x3F80000000000000.
        androidx.compose.foundation.gestures.GestureTargets.moveBy(state, packed)
    }
}
