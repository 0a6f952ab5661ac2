package unnamed

import com.privolix.android.R

/**
 * Told by the route-plan call that the server is still preparing the route: while the run is
 * still current, shows "preparing, next try in N s" in the repository's message.
 */
class RetryContinuation(
    private val repository: RouteRepository,
    private val startedAt: Long,
    private val clock: Producer,
    private val timeout: Long,
    continuation: Any?,
) : suspend (Int) -> Unit {
    // The address search's argument order.
    constructor(startedAt: Long, clock: Producer, timeout: Long, repository: RouteRepository, continuation: Any?) :
        this(repository, startedAt, clock, timeout, continuation)

    override suspend fun invoke(seconds: Int) {
        if (RouteHelpers.isStillCurrent(startedAt, (clock.produce() as Number).toLong(), timeout, repository.sessionId())) {
            repository.setMessage(ResourceUtils.getString(R.string.route_preparing, seconds))
        }
    }
}

typealias RouteStatusCallback = RetryContinuation
