/*
 * Builds a detour through a chosen station and publishes it to the repository. The detour segment
 * is computed off the main thread, two route plans are fetched and merged, then the station is
 * inserted as a stop. After each suspension the code checks isStillActive with the same start
 * time, elapsed timer and timeout, and skips every later step once that check fails. Failures
 * other than cancellation go to reportRouteError, and the finally block clears the busy flag and
 * message only while the load is still active.
 */
package unnamed

import com.privolix.android.R
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteLoader(
    private val outer: RouteRepository,
    private val origin: CoordinatePair,
    private val baseUrl: String,
    private val overviewParam: String,
    private val continueSimulation: String,
    private val steps: String,
    private val annotations: String,
    private val destinationMarker: String,
    private val allowUturnsAtWaypoints: Credentials,
    private val autoBatteryRange: List<AddressEntry>,
    private val chosenStation: SearchResult,
    private val onSuccess: SuccessCallback,
    private val onFailure: FailureCallback,
    private val onFinish: FinishCallback,
    private val routeSource: Response,
    private val origins: ArrayList<AddressEntry>,
    private val startedAt: Long,
    private val elapsedSeconds: Timer,
    private val timeoutMinutes: Long,
) {
    suspend fun load() {
        try {
            // RouteBuilder runs on Dispatchers.Default; a null result means no detour segment
            // exists, which is reported through detourError below.
            val canvas = withContext(Dispatchers.Default) {
                RouteBuilder(routeSource, origins, origin).build()
            }
            // Repeated after every suspension point so that a stale or timed-out load writes
            // nothing to the repository.
            if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                if (canvas == null) {
                    outer.detourError.value = ResourceUtils.getString(R.string.local_detour_error)
                    return
                }
                // CoordinatePair holds its values in the opposite order from GeoPosition, so
                // second() is passed first.
                val wakeDate = GeoPosition(
                    canvas.detourStart.second().toDouble(),
                    canvas.detourStart.first().toDouble(),
                    0.0f,
                )
                val toDate = GeoPosition(origin.second().toDouble(), origin.first().toDouble(), 0.0f)
                val rrule = GeoPosition(
                    canvas.detourEnd.second().toDouble(),
                    canvas.detourEnd.first().toDouble(),
                    0.0f,
                )
                // One continuation is shared by both fetches and carries the same start time and
                // timeout as the activity checks.
                val retry =
                    RetryContinuation(outer, startedAt, elapsedSeconds, timeoutMinutes, null)
                // The first request spans only the detour's start and end, leaving out the
                // station, and passes false as its final flag.
                val freq =
                    buildRouteRequest(
                        listOf(wakeDate, rrule),
                        overviewParam,
                        continueSimulation,
                        steps,
                        annotations,
                        destinationMarker,
                        false,
                    )
                val wakeTime =
                    fetchRoutePlan(baseUrl, freq, allowUturnsAtWaypoints.accessToken(), retry)
                if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                    // The second request routes through the station (toDate) between start and
                    // end, using the current avoidTolls value; the cast throws if that value is
                    // null or not a Boolean, and the catch reports it.
                    val waypointRequest =
                        buildWaypointRouteRequest(
                            listOf(wakeDate, toDate, rrule),
                            overviewParam,
                            continueSimulation,
                            steps,
                            true,
                            annotations,
                            destinationMarker,
                            outer.avoidTolls.value as Boolean,
                        )
                    val directRoute =
                        fetchRoutePlan(baseUrl, waypointRequest, allowUturnsAtWaypoints.accessToken(), retry)
                    if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                        // RouteUpdate merges both plans with the detour segment and the station,
                        // also off the main thread.
                        val modifiedRoute = withContext(Dispatchers.Default) {
                            RouteUpdate(routeSource, wakeTime, directRoute, canvas, chosenStation).build()
                        }
                        if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                            if (modifiedRoute == null) {
                                outer.detourError.value = ResourceUtils.getString(R.string.local_detour_error)
                                return
                            }
                            // Clearing isDetourStop on copies of every existing entry leaves the
                            // station entry added below as the only one built with true.
                            val updatedEntries = autoBatteryRange.map { it.copy(isDetourStop = null) }.toMutableList<AddressEntry>()
                            // The chosen station goes right after the start of the detoured segment.
                            val insertIndex = canvas.startIndex + 1
                            // The label falls back to the address, then to the coordinates, for
                            // example "48.1, 11.5".
                            val label = chosenStation.details().name
                                ?: chosenStation.details().address
                                ?: "${toDate.latitude}, ${toDate.longitude}"
                            // With startIndex 2 and five entries, the station lands at index 3 in
                            // a list of six; an index past the end throws and is reported as a
                            // route error.
                            updatedEntries.add(insertIndex, AddressEntry(label, toDate, true))
                            // An entry without a location throws here, before anything is written,
                            // and the catch below reports it as a route error.
                            val points =
                                updatedEntries.map { it.location ?: throw IllegalArgumentException() }
                            // The repository is written only after every point has resolved, so a
                            // failure leaves its addresses and route unchanged.
                            outer.updateAddresses(updatedEntries)
                            outer.latLng.value = points
                            outer.acceptedRoute.value = modifiedRoute
                            outer.addressLine.value = chosenStation.details().address
                        }
                    }
                }
            }
        } catch (exc: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a route error.
            throw exc
        } catch (err: Exception) {
            if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                reportRouteError(outer, err, true, onSuccess, onFailure, onFinish)
            }
        } finally {
            // Also runs on the early returns after detourError, so the busy state is cleared there
            // too; once the load is no longer active, busy and message are left untouched.
            if (isStillActive(startedAt, elapsedSeconds, timeoutMinutes, outer)) {
                outer.setBusy(false)
                outer.setMessage(null)
            }
        }
    }
}
