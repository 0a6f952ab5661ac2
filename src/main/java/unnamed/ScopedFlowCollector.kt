package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedFlowCollector(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val payload: Any,
    private val kind: Int,
) : o90 {
    /**
     * kind decides how the four fields are cast. Pairing a kind with fields of other types throws
     * ClassCastException.
     */
    override suspend fun k(value: Any?) {
        when (kind) {
            0 -> {
                val scope = primary as ym1
                // Cancel the previous child and wait for it before launching the next one
                val previous = scope.f as gp0?
                if (previous != null) {
                    previous.c(ko(0, "Child of the scoped flow was cancelled"))
                    previous.y()
                }
                // The new child is stored so that the next value cancels it before launching
                // another.
                scope.f =
                    WithContextHelper.start(
                        secondary as CoroutineScope,
                        null,
                        lx.UNDISPATCHED,
                        sn(
                            tertiary as vn,
                            payload as o90,
                            value,
                            null
                        ),
                        1
                    )
            }
            1 -> {
                val next = value as Boolean
                val item = tertiary as v82
                val scroller = primary as ru0

                if (next && scroller.b()) {
                    TextInputSessions.start(
                        secondary as h92,
                        scroller,
                        item.m(),
                        payload as ml0,
                        item.b
                    )
                } else {
                    TextInputSessions.stop(scroller)
                }
            }
            else -> {
                val event = value as xn0
                // Each counter rises on one event type and falls on its partner. Two event types
                // decrement watchingCounter.
                val outsideCounter = tertiary as wm1
                val insideCounter2 = secondary as wm1
                val watchingCounter = primary as wm1
                when (event) {
                    is oa0 -> outsideCounter.f++
                    is pa0 -> outsideCounter.f--
                    is dj0 -> insideCounter2.f++
                    is ej0 -> insideCounter2.f--
                    is zj1 -> watchingCounter.f++
                    is ak1 -> watchingCounter.f--
                    is yj1 -> watchingCounter.f--
                }
                // A flag is true while its counter is positive. binding.v follows insideCounter2
                // and binding.w follows outsideCounter.
                val watching = watchingCounter.f > 0
                val outside = insideCounter2.f > 0
                val inside = outsideCounter.f > 0
                val binding = payload as yz
                var updated = false

                if (binding.u != watching) {
                    binding.u = watching
                    updated = true
                }
                if (binding.v != outside) {
                    binding.v = outside
                    updated = true
                }
                if (binding.w != inside) {
                    binding.w = inside
                    updated = true
                }

                // Invalidation happens only when at least one flag actually changed.
                if (updated) {
                    SubscriptionUtils.invalidate(binding)
                }
            }
        }
    }
}
