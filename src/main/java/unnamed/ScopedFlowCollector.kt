/*
 * Handles each emitted value in one of three ways chosen by kind, with the four constructor values
 * cast to whatever that branch needs. Kind 0 keeps at most one child coroutine in a shared
 * reference, cancelling and joining the old one before starting a transform for the latest value.
 * Kind 1 starts or stops a text input session as a boolean value turns on or off. Any other kind
 * counts press, focus and hover interactions and pushes the resulting flags into an indication
 * node, invalidating it only when a flag changes.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class ScopedFlowCollector(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val payload: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The reference outlives each emit call, so the job launched for one value is the
                // one the next value cancels.
                val scope = primary as Ref.ObjectRef<Any?>
                // Cancel the previous child and wait for it before launching the next one
                val previous = scope.element as Job?
                if (previous != null) {
                    previous.cancel(ChildCancelledException(0, "Child of the scoped flow was cancelled"))
                    // Joining before launching means the old transform has finished before the new
                    // one starts, so the two never run side by side.
                    previous.join()
                }
                scope.element =
                    WithContextHelper.start(
                        secondary as CoroutineScope,
                        null,
                        CoroutineStart.UNDISPATCHED,
                        TransformLatestBlock(
                            tertiary as ChannelFlowTransformLatest,
                            payload as FlowCollector<Any?>,
                            value,
                            null
                        ),
                        1
                    )
            }
            1 -> {
                val next = value as Boolean
                val item = tertiary as TextFieldInputState
                val scroller = primary as LegacyTextInputSessionOwner

                // A true value starts a session only if the owner allows it; a false value, or a
                // start the owner refuses, stops the session on the owner instead.
                if (next && scroller.mayStartSession()) {
                    TextInputSessions.start(
                        secondary as PlatformTextInputSession,
                        scroller,
                        item.currentValue(),
                        payload as EditProcessorCallbacks,
                        item.imeOptions
                    )
                } else {
                    TextInputSessions.stop(scroller)
                }
            }
            else -> {
                val event = value as Interaction
                val outsideCounter = tertiary as Ref.IntRef
                val insideCounter2 = secondary as Ref.IntRef
                val watchingCounter = primary as Ref.IntRef
                when (event) {
                    is PressInteractionPress -> outsideCounter.element++
                    is PressInteractionRelease -> outsideCounter.element--
                    is FocusInteractionFocus -> insideCounter2.element++
                    is FocusInteractionUnfocus -> insideCounter2.element--
                    is HoverInteractionEnter -> watchingCounter.element++
                    is HoverInteractionExit -> watchingCounter.element--
                    is PressInteractionCancel -> watchingCounter.element--
                }
                // A flag is true while its counter is positive. binding.isFocused follows
                // insideCounter2 and binding.isPressed follows outsideCounter.
                val watching = watchingCounter.element > 0
                val outside = insideCounter2.element > 0
                val inside = outsideCounter.element > 0
                val binding = payload as DefaultDebugIndicationNode
                var updated = false

                if (binding.isHovered != watching) {
                    binding.isHovered = watching
                    updated = true
                }
                if (binding.isFocused != outside) {
                    binding.isFocused = outside
                    updated = true
                }
                if (binding.isPressed != inside) {
                    binding.isPressed = inside
                    updated = true
                }

                // If no flag changed, invalidation is skipped, so interactions that leave every
                // counter on the same side of zero cause no invalidation.
                if (updated) {
                    SubscriptionUtils.invalidate(binding)
                }
            }
        }
    }
}
