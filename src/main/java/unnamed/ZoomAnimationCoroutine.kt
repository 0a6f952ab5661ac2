package unnamed

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Mode 0 animates the holder's animation towards [next]; mode 1 keeps passing frames to a
 * [FrameListener] while the scope is active.
 */
class ZoomAnimationCoroutine private constructor(
  private val mode: Int,
  private val next: Float,
  private val source: Any?,
  private val owner: Any,
) {
  constructor(source: AnimationHolder, next: Float, spec: MotionSpec) : this(0, next, source, spec)

  constructor(listener: FrameListener) : this(1, 0f, null, listener)

  suspend operator fun invoke(scope: CoroutineScope): Any = if (mode == 0) {
        ((source as AnimationHolder).animation as AnimatedValue).animateTo(next, owner as MotionSpec)
        Unit
  } else {
        // The scale is read once and reused for every frame.
        val scale = durationScale(scope.coroutineContext)
        // One frame per iteration. In this mode the call returns only after the scope stops being
        // active.
        while (scope.isActive) {
            frameClockOf(coroutineContext).withFrame(FrameCallback(owner as FrameListener, scale))
        }
        Unit
  }
}
