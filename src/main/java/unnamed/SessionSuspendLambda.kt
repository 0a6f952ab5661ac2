package unnamed

class SessionSuspendLambda(
    private val request: Plug?,
    private val state: MutableCfg,
    private val store: BaseStore,
    private val scopeHolder: Env,
    private val lifecycle: LifecycleTracker,
    private val prefs: Prefs,
    private val analytics: MutableCfg,
    private val notifications: MutableCfg,
    private val logger: MutableCfg,
    private val cloudSync: MutableCfg,
    private val conflictResolver: MutableCfg,
    private val connectivityMonitor: MutableCfg,
    private val offlineQueue: MutableCfg,
    private val analyticsExtensions: MutableCfg,
    private val syncManager: MutableCfg,
    private val conflictStrategies: MutableCfg,
) {
    suspend operator fun invoke(scope: LaunchScope) {
        invokeImpl(scope)
    }

    private suspend fun invokeImpl(scope: LaunchScope) {
        // With a null request nothing runs and the state is never read.
        if (request != null) {
            // Read once; the cast throws if the state holds anything but a TrialStatus.
            val currentState = state.value as TrialStatus
            val policy = SessionPolicy(store, request, currentState, state)
            val options = SessionOptions(
                currentState, state, scopeHolder, lifecycle, prefs, analytics, notifications, logger, cloudSync,
                conflictResolver, connectivityMonitor, offlineQueue, analyticsExtensions, syncManager,
                conflictStrategies
            )
            // Policy, options and runSession all get the same snapshot, alongside the mutable
            // state itself.
            runSession(currentState, policy, options, SessionCallback(0), SessionBlock(2, null, 0))
        }
    }
}
