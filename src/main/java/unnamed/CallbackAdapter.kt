/*
 * Adapts one delegate to two callback roles, chosen by how the object is built: as a success
 * listener it finishes a SignInHubActivity held by an ActivityHolder, and as a scroll connection
 * it forwards deltas and flings to a ScrollLogic. The started flag gates both scroll paths and
 * onSuccess sets it, so compute and fetch return zero until then.
 */
package unnamed

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

class CallbackAdapter(
    val kind: Int,
    val delegate: Any,
    var started: Boolean,
) : ScrollConnection, SuccessListener {

    /**
     * The task argument is not kept; this form always builds kind 0 with started false.
     */
    constructor(task: ResultSource, holder: ActivityHolder) : this(0, holder, false)

    override fun compute(sObject: Long, sRepeats: Long, sr_count: Int): Long {
        if (started) {
            val logic = delegate as ScrollLogic
            if (!logic.state.isInProgress()) {
                return logic.toOffset(
                    logic.reverse(logic.state.dispatchDelta(logic.reverse(logic.toAxis(sRepeats))))
                )
            }
        }
        return 0L
    }

    override fun onSuccess(t: Any?) {
        started = true
        val holder = delegate as ActivityHolder
        val activity = holder.activity as SignInHubActivity
        activity.setResult(activity.F, activity.G)
        activity.finish()
    }

    override suspend fun fetch(activity: Long, elapsedNanos: Long): PackedVelocity {
        var remaining = 0L
        if (started) {
            val logic = delegate as ScrollLogic
            if (!logic.isFlinging) {
                remaining = logic.fling(elapsedNanos).packed
            }
            remaining = PackedVelocity.minus(elapsedNanos, remaining)
        }
        return PackedVelocity(remaining)
    }

    override fun toString(): String {
        return when (kind) {
            0 -> (delegate as ActivityHolder).toString()
            else -> super.toString()
        }
    }
}
