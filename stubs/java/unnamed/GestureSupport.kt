package unnamed

import android.view.textclassifier.TextSelection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Stand-ins for Compose's small gesture, text-selection and frame helpers.

// TextRange(start, end): start in the high and end in the low 32 bits
fun rangeOf(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

// From API 31 a suggested selection also carries the classification of the selected text
fun TextSelection.Request.Builder.applyApi31Options(): TextSelection.Request.Builder =
    setIncludeTextClassification(true)

// Launches block undispatched once the reset job has finished, so reset work always runs first
fun CoroutineScope.launchAfterReset(resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job =
    launch(start = CoroutineStart.UNDISPATCHED) {
        resetJob.join()
        block()
    }

// Animation duration scale of the context; no MotionDurationScale is kept here, so 1
fun durationScale(context: CoroutineContext): Float = 1f

// The frame clock of the context; here one clock paced at about 60 frames a second
fun frameClockOf(context: CoroutineContext): FrameClock = FrameClock

// Stand-in for Compose's MonotonicFrameClock: waits one frame (16 ms), then hands the frame time
// (System.nanoTime) to the callback
object FrameClock {
    suspend fun withFrame(callback: FrameCallback) {
        delay(16L)
        callback.invoke(System.nanoTime())
    }
}

// Keeps a popup of the given size inside the window along one axis. In a right-to-left layout the
// position counts from the window's right edge.
fun clampPosition(position: Int, size: Int, windowSize: Int, ltr: Boolean): Int {
    val start = if (ltr) position else windowSize - position - size
    return start.coerceIn(0, maxOf(0, windowSize - size))
}

// Stand-in for Compose's throwIllegalArgumentException
fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
