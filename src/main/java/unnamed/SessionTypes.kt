package unnamed

// The pieces SessionSuspendLambda hands to runSession. No code in the tree says what a session
// run does, so they only carry what they are given.

class Plug
class BaseStore
class Env
class Prefs

/** The value SessionSuspendLambda's state holds. */
class TrialStatus

class SessionPolicy(
    @JvmField val store: BaseStore,
    @JvmField val plug: Plug,
    @JvmField val status: TrialStatus,
    @JvmField val state: MutableState,
)

class SessionOptions(
    @JvmField val status: TrialStatus,
    @JvmField val state: MutableState,
    @JvmField val env: Env,
    @JvmField val lifecycle: LifecycleTracker,
    @JvmField val prefs: Prefs,
    vararg values: MutableState,
) {
    @JvmField
    val values: List<MutableState> = values.toList()
}

class SessionCallback(@JvmField val kind: Int)

class SessionBlock(@JvmField val kind: Int, @JvmField val argument: Any?, @JvmField val mask: Int)

/** Runs one session step; nothing in the tree gives it work, so it changes nothing. */
suspend fun runSession(status: TrialStatus, policy: SessionPolicy, options: SessionOptions, callback: SessionCallback, block: SessionBlock) {
}
