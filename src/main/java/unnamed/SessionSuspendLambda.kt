/*
 * Runs a session only when a request is present; with a null request it does nothing, and the
 * scope argument is never used. It reads the current state value as a TrialStatus, builds a
 * SessionPolicy from the store, the request and that status, and bundles the status and every
 * captured holder into SessionOptions. It then hands these to runSession with new callback and
 * block objects.
 */
package unnamed

class SessionSuspendLambda(
    private val request: Plug?,
    private val state: MutableState,
    private val store: BaseStore,
    private val scopeHolder: Env,
    private val lifecycle: LifecycleTracker,
    private val prefs: Prefs,
    private val analytics: MutableState,
    private val notifications: MutableState,
    private val logger: MutableState,
    private val cloudSync: MutableState,
    private val conflictResolver: MutableState,
    private val connectivityMonitor: MutableState,
    private val offlineQueue: MutableState,
    private val analyticsExtensions: MutableState,
    private val syncManager: MutableState,
    private val conflictStrategies: MutableState,
) {
    suspend operator fun invoke(scope: LaunchScope) {
        invokeImpl(scope)
    }

    private suspend fun invokeImpl(scope: LaunchScope) {
        if (request != null) {
            // The cast throws ClassCastException if state holds anything other than a TrialStatus.
            val currentState = state.value as TrialStatus
            // The policy receives both the value read here and the state holder itself, so the two
            // can differ if state changes later.
            val policy = SessionPolicy(store, request, currentState, state)
            val options = SessionOptions(
                currentState, state, scopeHolder, lifecycle, prefs, analytics, notifications, logger, cloudSync,
                conflictResolver, connectivityMonitor, offlineQueue, analyticsExtensions, syncManager,
                conflictStrategies
            )
            runSession(currentState, policy, options, SessionCallback(0), SessionBlock(2, null, 0))
        }
    }
}
