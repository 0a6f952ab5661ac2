/*
 * Runs one of four actions on the receiver's controller, chosen by kind. Kinds 0 and 2 call
 * dispatchValue with the stored duration, passing false and true respectively. Kind 1 runs a
 * ValueScrollBlock at UserInput priority. Any other kind moves by the Offset passed as the
 * argument.
 */
package unnamed

class TimedSuspendLambda(
    private val receiver: ScrollNode,
    private val duration: Long,
    private val kind: Int,
) {
    /**
     * This constructor sets kind 3 and duration 0, so such instances always take the argument
     * path.
     */
    constructor(receiver: ScrollNode) : this(receiver, 0L, 3)

    // kind 3 takes its value from the argument, the other kinds from the constructor
    suspend operator fun invoke(argument: Any?) {
        invokeImpl(argument)
    }

    private suspend fun invokeImpl(argument: Any?) {
        when (kind) {
            0 -> {
                val controller = receiver.controller
                controller.dispatchValue(duration, false)
            }

            1 -> {
                val controller = receiver.controller
                controller.runWithPriority(InputPriority.UserInput, ValueScrollBlock(duration, null))
            }

            2 -> {
                val controller = receiver.controller
                controller.dispatchValue(duration, true)
            }

            else -> {
                // A non-Offset or null argument throws here, before the controller is touched.
                val offset = (argument as Offset).packedValue
                val controller = receiver.controller
                androidx.compose.foundation.gestures.GestureTargets.moveBy(controller, offset)
            }
        }
    }
}
